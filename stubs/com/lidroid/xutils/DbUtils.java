/*
 * Entities are kept in SQLite by reflection, and in this stub only String and int or Integer
 * fields become columns, because sqlType gives null for any other type and columns skips it.
 * xUtils differs here: its column converters also store types such as long, boolean and Date.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for xUtils 2's DbUtils: stores plain objects in the app database "xutils.db". Each
 * class gets a table (its full name with '_' for '.'), created on first use, with a column per
 * non-static String or int field (named as the field; other fields such
 * as Lists are not stored). The @Id int field is the INTEGER PRIMARY KEY AUTOINCREMENT column
 * and is set on the object when it is inserted.
 */
public class DbUtils {
	private final SQLiteDatabase db;
	private final Set<Class<?>> createdTables = new HashSet<>();
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context.openOrCreateDatabase("xutils.db", Context.MODE_PRIVATE, null));
	}

	/**
	 * When allowed, each write runs in its own transaction.
	 */
	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	/**
	 * Statements are not logged here, whatever the flag.
	 */
	public DbUtils configDebug(boolean debug) {
		return this;
	}

	public SQLiteDatabase getDatabase() {
		return db;
	}

	/**
	 * Returns an empty list when nothing matches.
	 */
	public <T> List<T> findAll(Selector selector) throws DbException {
		return find(selector, null);
	}

	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = find(selector, "1");
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Inserts the object as a new row (its id is not written) and sets its id.
	 */
	public void save(Object entity) throws DbException {
		write(entity, false);
	}

	/**
	 * An object with id 0 is inserted as in save; otherwise the row with its id is replaced.
	 */
	public void saveOrUpdate(Object entity) throws DbException {
		write(entity, getId(entity) != 0);
	}

	public void update(final Object entity) throws DbException {
		final String table = table(entity.getClass());
		final String[] id = {"" + getId(entity)};
		run(() -> db.update(table, values(entity, false), idWhere(entity.getClass()), id));
	}

	public void delete(final Object entity) throws DbException {
		final String table = table(entity.getClass());
		final String[] id = {"" + getId(entity)};
		run(() -> db.delete(table, idWhere(entity.getClass()), id));
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		final String table = table(entityType);
		run(() -> db.delete(table, null, null));
	}

	private void write(final Object entity, final boolean withId) throws DbException {
		final String table = table(entity.getClass());
		run(() -> {
			try {
				long rowId = db.insertWithOnConflict(table, null, values(entity, withId),
						withId ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_ABORT);
				if (rowId == -1) {
					throw new IllegalStateException("insert into " + table + " failed");
				}
				// The new row id is narrowed to int and set through the @Id field, so only int ids
				// work in this stub, whereas xUtils also accepts long ids.
				idField(entity.getClass()).setInt(entity, (int) rowId);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	private <T> List<T> find(Selector selector, String limit) throws DbException {
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) selector.getEntityType();
		String table = table(type);
		List<T> result = new ArrayList<>();
		try (Cursor cursor = db.query(table, null, selector.getWhere(), selector.getArgs(), null, null, null, limit)) {
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field field : columns(type)) {
					Object value = read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field.getType());
					if (value != null) {
						field.set(entity, value);
					}
				}
				result.add(entity);
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new DbException(e);
		}
		return result;
	}

	private void run(Runnable statement) throws DbException {
		try {
			if (allowTransaction) {
				db.beginTransaction();
			}
			try {
				statement.run();
				if (allowTransaction) {
					db.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					db.endTransaction();
				}
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private String table(Class<?> type) throws DbException {
		String table = type.getName().replace('.', '_').replace('$', '_');
		if (!createdTables.contains(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
			for (Field field : columns(type)) {
				sql.append('"').append(field.getName()).append("\" ")
						.append(field.isAnnotationPresent(Id.class) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()))
						.append(", ");
			}
			sql.setLength(sql.length() - 2);
			sql.append(')');
			try {
				db.execSQL(sql.toString());
			} catch (RuntimeException e) {
				throw new DbException(e);
			}
			createdTables.add(type);
		}
		return table;
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> columns = new ArrayList<>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field.getType()) != null) {
					field.setAccessible(true);
					columns.add(field);
				}
			}
		}
		return columns;
	}

	private static Field idField(Class<?> type) {
		for (Field field : columns(type)) {
			if (field.isAnnotationPresent(Id.class)) {
				return field;
			}
		}
		throw new IllegalStateException(type.getName() + " has no @Id field");
	}

	private static String idWhere(Class<?> type) {
		return "\"" + idField(type).getName() + "\" = ?";
	}

	private static int getId(Object entity) throws DbException {
		try {
			return idField(entity.getClass()).getInt(entity);
		} catch (IllegalAccessException | RuntimeException e) {
			throw new DbException(e);
		}
	}

	private static ContentValues values(Object entity, boolean withId) {
		ContentValues values = new ContentValues();
		for (Field field : columns(entity.getClass())) {
			if (!withId && field.isAnnotationPresent(Id.class)) {
				continue;
			}
			Object value;
			try {
				value = field.get(entity);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			String key = field.getName();
			if (value == null) {
				values.putNull(key);
			} else if (value instanceof Integer) {
				values.put(key, (Integer) value);
			} else {
				values.put(key, value.toString());
			}
		}
		return values;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		return type == int.class || type == Integer.class ? "INTEGER" : null;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (cursor.isNull(index)) {
			return null;
		}
		return type == String.class ? cursor.getString(index) : cursor.getInt(index);
	}
}
