/*
 * Reads address data from the bundled city.sqlite asset database through AssetsDatabaseManager and
 * shapes it for cascading pickers: a flat province list, cities grouped per province, and areas
 * grouped per city within each province, plus a zipcode lookup by area id. Each query method opens
 * the database, reads its cursor to the end, then closes the cursor and the database, so the
 * methods can be called in any order.
 */
package com.quavinor.android.modules.Address.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavinor.android.modules.bean.AddressInfo;
import com.quavinor.android.modules.bean.ZipcodeInfo;
import com.quavinor.myframework.db.AssetsDatabaseManager;

import java.util.ArrayList;

public class AddressDao {

	/**
	 * Fixed asset file name; each method passes this same name to getDatabase and to
	 * closeDatabase.
	 */
	private final String database;
	private AssetsDatabaseManager mg;

	public AddressDao(Context context) {
		database = "city.sqlite";
		// The manager is initialised with the context before it is fetched into the field.
		AssetsDatabaseManager.initManager(context);
		mg = AssetsDatabaseManager.getManager();
	}

	// 查询省
	public ArrayList<AddressInfo> findProvince() {
		// 获取数据库实例
		SQLiteDatabase db = mg.getDatabase(database);
		// 获取的是ArrayList数据
		ArrayList<AddressInfo> infos = new ArrayList<AddressInfo>();
		// 参数一数据库表名(如果链接多张表，以逗号隔开)
		// 参数二指定需要的列
		// 参数三查询条件(过滤条件)
		// 参数四where... 条件实参(可以使用占位符?)
		// 参数五分组条件(group by)
		// 参数六聚合筛选(having)
		// 参数七分组后排序(order by)
		Cursor cursor = db.query("province", new String[] { "id", "key",
				"value", "father" }, null, null, null, null, null);
		// Each province row becomes one AddressInfo in query order; an empty table yields an empty
		// list.
		while (cursor.moveToNext()) {
			// 取出游标所指向的数据库表中的数据
			int id = cursor.getInt(0);
			String key = cursor.getString(1);
			String value = cursor.getString(2);
			String father = cursor.getString(3);

			// 创建AddressInfo对象,封装获取到的数据
			AddressInfo info = new AddressInfo();
			// 设置信息
			info.setId(id);
			info.setKey(key);
			info.setValue(value);
			info.setFather(father);

			// 要放到循环中才行
			// AddressInfo --> 封装到ArrayList中 ArrayList<AddressInfo> infos
			infos.add(info);
		}
		// 关闭游标
		cursor.close();
		// The database is closed only after every row has been copied into an AddressInfo and the
		// cursor is closed.
		mg.closeDatabase(database);
		return infos;
	}

	// 市
	public ArrayList<ArrayList<AddressInfo>> findCity() {
		SQLiteDatabase db = mg.getDatabase(database);
		ArrayList<ArrayList<AddressInfo>> infoLists = new ArrayList<ArrayList<AddressInfo>>();
		ArrayList<AddressInfo> infos = new ArrayList<AddressInfo>();
		// The join keeps only cities whose father matches a province key; no order by is given, so
		// the grouping below relies on one province's cities arriving together.
		Cursor cursor = db.query(
				"city,province",
				new String[] { "city.id", "city.key", "city.value",
						"city.father" }, "city.father=province.key", null,
				null, null, null);
		// Holds the previous row's father key; null marks the first row so no empty group is
		// appended before it.
		String father = null;
		// With no rows the loop is skipped and the result is a single empty list.
		while (cursor.moveToNext()) {
			int id = cursor.getInt(0);

			String key = cursor.getString(1);
			String value = cursor.getString(2);
			String father1 = cursor.getString(3);

			// A change of father key appends the finished group and starts a new one, e.g. fathers
			// A,A,B give [[a1,a2],[b1]] once the last group is appended after the loop.
			if (father != null && !father.equals(father1)) {
				// ArrayList<AddressInfo>的索引 添加
				if (infos != null) {
					infoLists.add(infos);
				}
				infos = new ArrayList<AddressInfo>();
			}
			AddressInfo info = new AddressInfo();
			info.setId(id);
			info.setKey(key);
			info.setValue(value);
			info.setFather(father1);
			infos.add(info);
			father = father1;
		}
		// 最后一个ArrayList<AddressInfo>还没有添加
		infoLists.add(infos);

		cursor.close();
		mg.closeDatabase(database);
		return infoLists;
	}

	// 区
	public ArrayList<ArrayList<ArrayList<AddressInfo>>> findArea() {
		SQLiteDatabase db = mg.getDatabase(database);
		ArrayList<ArrayList<ArrayList<AddressInfo>>> info3 = new ArrayList<ArrayList<ArrayList<AddressInfo>>>();
		ArrayList<ArrayList<AddressInfo>> infos2 = null;
		ArrayList<AddressInfo> infos1 = null;
		// Each area row carries its city id and province id, so groups are split by id changes
		// rather than by key text.
		Cursor cursor = db.query(
				"area,city,province",
				new String[] { "area.id", "area.key", "area.value",
						"area.father", "city.id", "province.id" },
				"area.father=city.key and city.father=province.key", null,
				null, null, null);
		// 判断两个省是否相同
		int shen_zhen = 0;
		// 判断两个市是否相同
		int shi_zhen = 0;
		while (cursor.moveToNext()) {
			int id = cursor.getInt(0);
			String key = cursor.getString(1);
			String value = cursor.getString(2);
			String father = cursor.getString(3);
			// city的id
			int father1 = cursor.getInt(4);
			// 省
			int father2 = cursor.getInt(5);
			// The city change is checked before the province change so that, when both change on
			// one row, the finished city list still goes into the old province list before that
			// list is closed. Example: city ids 5,5,6 in province 1, then city 9 in province 2,
			// give [[[a,b],[c]],[[d]]].
			if (shi_zhen != father1) {
				if (infos1 != null) {
					infos2.add(infos1);
				}
				infos1 = new ArrayList<AddressInfo>();
				shi_zhen = father1;
			}
			if (shen_zhen != father2) {
				if (infos2 != null) {
					info3.add(infos2);
				}
				infos2 = new ArrayList<ArrayList<AddressInfo>>();
				shen_zhen = father2;
			}

			AddressInfo info = new AddressInfo();
			info.setId(id);
			info.setKey(key);
			info.setValue(value);
			info.setFather(father);
			infos1.add(info);
		}
		// 闭合
		infos2.add(infos1);
		// With the line above, this appends the final city and province groups, which the loop
		// itself never appends.
		info3.add(infos2);
		cursor.close();
		mg.closeDatabase(database);
		return info3;
	}

	// 邮编
	public ZipcodeInfo findZipcode(String areaid) {
		SQLiteDatabase db = mg.getDatabase(database);
		ZipcodeInfo info = new ZipcodeInfo();
		Cursor cursor = db.query("zipcode", new String[]{"id","areaid","zip","code"}, "areaid=?",new String[]{areaid}, null, null, null);
		// Only the first matching row is used; with no match the returned ZipcodeInfo is new and
		// unset.
		if (cursor.moveToNext()) {
			int id = cursor.getInt(0);
			String zip = cursor.getString(2);
			String code =cursor.getString(3);
			
			info.setId(id);
			// The area id is taken from the argument, not from the areaid column.
			info.setAreaid(areaid);
			info.setZip(zip);
			info.setCode(code);
		}
		cursor.close();
		mg.closeDatabase(database);
		return info;
	}

}
