// Stand-in for the outside library de.mn77.ext: a connection to a MariaDB server, through the MariaDB JDBC driver.
package de.mn77.ext.db.sql;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

/**
 * Each query takes its values as "?" parameters.
 */
public class MariaDB {

	private final Connection connection;


	public MariaDB( final String host, final int port, final String user, final String password ) throws SQLException {
		this.connection = DriverManager.getConnection( "jdbc:mariadb://" + host + ":" + port + "/", user, password );
	}

	public String getDBMS() {
		return "MariaDB";
	}

	public void close() {
		try {
			this.connection.close();
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}

	/**
	 * Returns the number of changed rows.
	 */
	public int update( final String sql, final Object... params ) {
		try( PreparedStatement statement = this.iPrepare( sql, params ) ) {
			return statement.executeUpdate();
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}

	public void exec( final String sql, final Object... params ) {
		this.update( sql, params );
	}

	public int query_int( final String sql, final Object... params ) {
		return Integer.parseInt( this.queryRow( sql, params ).get( 0 ) );
	}

	/**
	 * Null when there is no row.
	 */
	public Integer queryInteger( final String sql, final Object... params ) {
		final List<String> row = this.queryRow( sql, params );
		return row == null ? null : Integer.valueOf( row.get( 0 ) );
	}

	public boolean query_boolean( final String sql, final Object... params ) {
		final String value = this.queryRow( sql, params ).get( 0 );
		return value.equals( "1" ) || value.equalsIgnoreCase( "true" );
	}

	public boolean queryEmpty( final String sql, final Object... params ) {
		return this.queryTableString( sql, params ).size() == 0;
	}

	/**
	 * The first row, or null when there is none.
	 */
	public List<String> queryRow( final String sql, final Object... params ) {
		final ArrayTable<String> table = this.queryTableString( sql, params );
		if( table.size() == 0 )
			return null;
		return Arrays.asList( table.get( 0 ) );
	}

	public ArrayTable<String> queryTableString( final String sql, final Object... params ) {
		try( PreparedStatement statement = this.iPrepare( sql, params ); ResultSet rs = statement.executeQuery() ) {
			final int width = rs.getMetaData().getColumnCount();
			final ArrayTable<String> table = new ArrayTable<>( width );
			while( rs.next() ) {
				final String[] row = new String[width];
				for( int i = 0; i < width; i++ )
					row[i] = rs.getString( i + 1 );
				table.addRow( row );
			}
			return table;
		}
		catch( final SQLException e ) {
			throw new Err_Runtime( e.getMessage() );
		}
	}

	private PreparedStatement iPrepare( final String sql, final Object... params ) throws SQLException {
		final PreparedStatement statement = this.connection.prepareStatement( sql );
		for( int i = 0; i < params.length; i++ )
			statement.setObject( i + 1, params[i] );
		return statement;
	}

}
