/*
 * Keeps one static xUtils DbUtils handle for SQLite storage of Danci, Liju and JizhuDanci rows.
 * init must run first, since only init sets the handle and every other method goes through it. A
 * Danci row holds two string flags, iscuoci and isShengci, each "true" or "false", and one row may
 * have both. Its Liju rows are tied to it by the key forkemuName + wordName. The remove methods
 * delete a row and its Liju rows only when the other flag is not set, and database errors are
 * printed and turn into null, false or no change.
 */
package com.galtetec.jdc.c;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.bean.JizhuDanci;
import com.galtetec.jdc.fragment.bean.Liju;

import java.util.List;

public class DatabaseManager {
	private static DatabaseManager instance = null;
	/**
	 * Static, so every instance, including ones made through the public constructor, uses the
	 * handle that init set last.
	 */
	private static DbUtils dbUtils;

	public DbUtils getDbUtils() {
		return dbUtils;
	}

	public DatabaseManager() {
	}

	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	/**
	 * Each table is cleared by a separate call, so a DbException on one leaves the tables before
	 * it already emptied and skips the rest.
	 */
	public void clearAll() {
		try {
			getDbUtils().deleteAll(Danci.class);
			getDbUtils().deleteAll(JizhuDanci.class);
			getDbUtils().deleteAll(Liju.class);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	public void close() {

		try {
			getDbUtils().getDatabase().close();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the rows of one base whose iscuoci is the string "true", each with its Liju list
	 * attached by key; for example, base "A" and word "go" look up "Ago". An empty result or an
	 * error gives null, never an empty list.
	 */
	public List<Danci> findMistakes(String wordBaseName) {
		List<Danci> ret = null;
		try {
			ret = getDbUtils().findAll(Selector.from(Danci.class).where("forkemuName", "=", wordBaseName).and("iscuoci", "=", "true"));// all词库名
			if (ret != null && ret.size() > 0) {

				for (int i = 0; i < ret.size(); i++) {
					String wordName = ret.get(i).getForkemuName() + ret.get(i).getWordName();
					List<Liju> liju = findLijuByWord(wordName);
					ret.get(i).setmLijus(liju);
				}
			} else {
				ret = null;
			}
		} catch (DbException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	public List<Danci> findNewWords(String wordBaseName) {
		List<Danci> ret = null;
		try {
			ret = getDbUtils().findAll(Selector.from(Danci.class).where("forkemuName", "=", wordBaseName).and("isShengci", "=", "true"));
			if (ret != null && ret.size() > 0) {

				for (int i = 0; i < ret.size(); i++) {
					String wordName = ret.get(i).getForkemuName() + ret.get(i).getWordName();
					List<Liju> liju = findLijuByWord(wordName);
					ret.get(i).setmLijus(liju);
				}
			} else {
				ret = null;
			}
		} catch (DbException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	/**
	 * Expects the combined key forkemuName + wordName, not the bare word, and gives null when the
	 * query fails.
	 */
	public List<Liju> findLijuByWord(String wordName) {
		List<Liju> liju = null;
		try {
			liju = getDbUtils().findAll(Selector.from(Liju.class).where("forWordName", "=", wordName));
		} catch (DbException e) {
			e.printStackTrace();
		}

		return liju;
	}

	public void saveLijuList(List<Liju> lijus) {
		try {
			for (int i = 0; i < lijus.size(); i++) {
				getDbUtils().saveOrUpdate(lijus.get(i));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void saveLiju(Liju lj) {

		try {
			getDbUtils().saveOrUpdate(lj);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Matches base, word and isShengci "true" together, and returns the first match, or null when
	 * none exists or the query fails.
	 */
	public Danci findNewWord(String wordBaseName, String wordName) {
		Danci danci = null;
		try {
			danci = getDbUtils().findFirst(Selector.from(Danci.class).where("forkemuName", "=", wordBaseName).and("wordName", "=", wordName).and("isShengci", "=", "true"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return danci;
	}

	public Danci findMistake(String wordBaseName, String wordName) {
		Danci danci = null;
		try {
			danci = getDbUtils().findFirst(Selector.from(Danci.class).where("forkemuName", "=", wordBaseName).and("wordName", "=", wordName).and("iscuoci", "=", "true"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return danci;
	}

	/**
	 * findMistake only finds rows whose iscuoci is "true", so this yields "true" for a flagged row
	 * and "false" otherwise, and callers compare the result with equals.
	 */
	public String getMistakeFlag(String wordBaseName, String wordName) {
		Danci danci = findMistake(wordBaseName, wordName);
		if (danci != null) {
			return danci.getIscuoci();
		} else {
			return "false";
		}
	}

	public String getNewWordFlag(String wordBaseName, String wordName) {
		Danci danci = findNewWord(wordBaseName, wordName);
		if (danci != null) {
			return danci.getIsShengci();
		} else {
			return "false";
		}
	}

	/**
	 * The duplicate check matches wordName and the flag but not the base, so a word already marked
	 * new in any base is refused with false; the result is true only when the row was saved.
	 */
	public boolean addNewWord(Danci danci) {
		try {
			Danci d = dbUtils.findFirst(Selector.from(Danci.class).where("wordName", "=", danci.getWordName()).and("isShengci", "=", "true"));
			if (d == null) {
				danci.setIsShengci("true");
				getDbUtils().saveOrUpdate(danci);
				saveLijuList(danci.getmLijus());
				return true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void deleteDanci(Danci danci) {
		try {
			getDbUtils().delete(danci);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void deleteLiju(Liju liju) {
		try {
			getDbUtils().delete(liju);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Liju rows serve both flags, so they and the row are deleted only when the word is not also
	 * stored as a new word; otherwise only iscuoci is cleared and the row is kept.
	 */
	public void removeMistake(Danci danci) {

		try {
			String wordName = danci.getForkemuName() + danci.getWordName();
			if (!getNewWordFlag(danci.getForkemuName(), danci.getWordName()).equals("true")) {
				List<Liju> lijus = findLijuByWord(wordName);
				for (int i = 0; i < lijus.size(); i++) {
					deleteLiju(lijus.get(i));
				}
				getDbUtils().delete(danci);
			} else {
				setMistakeFlag(danci, "false");

			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mirror of removeMistake: it deletes the row and its Liju rows unless the word is also a
	 * mistake, in which case only isShengci is cleared.
	 */
	public void removeNewWord(Danci danci) {

		try {
			String wordName = danci.getForkemuName() + danci.getWordName();
			if (!getMistakeFlag(danci.getForkemuName(), danci.getWordName()).equals("true")) {
				List<Liju> lijus = findLijuByWord(wordName);
				for (int i = 0; i < lijus.size(); i++) {
					deleteLiju(lijus.get(i));
				}
				getDbUtils().delete(danci);
			} else {
				setNewWordFlag(danci, "false");

			}
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	public void setMistakeFlag(Danci danci, String flag) {
		try {

			danci.setIscuoci(flag);
			getDbUtils().saveOrUpdate(danci);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void setNewWordFlag(Danci danci, String flag) {
		try {

			danci.setIsShengci(flag);
			getDbUtils().saveOrUpdate(danci);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	public void addMistake(Danci danci) {

		try {

			danci.setIscuoci("true");
			getDbUtils().saveOrUpdate(danci);
			saveLijuList(danci.getmLijus());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public boolean insertMistake(Danci danci) {
		try {
			Danci d = dbUtils.findFirst(Selector.from(Danci.class).where("wordName", "=", danci.getWordName()).and("iscuoci", "=", "true"));
			if (d == null) {
				danci.setIscuoci("true");
				getDbUtils().saveOrUpdate(danci);
				saveLijuList(danci.getmLijus());
				return true;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sets only the flag and saves the row; unlike addNewWord, it does not write the Liju list.
	 */
	public void markNewWord(Danci danci) {

		try {

			danci.setIsShengci("true");
			getDbUtils().saveOrUpdate(danci);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses save or update by looking up jd_wordName alone, across all bases, so the insert path
	 * runs only for a word not yet stored.
	 */
	public void saveJizhuWord(JizhuDanci danci) {
		try {
			// 已经在数据库中
			JizhuDanci existing = dbUtils.findFirst(Selector.from(JizhuDanci.class).where("jd_wordName", "=", danci.getJd_wordName()));

			if (existing == null) {
				getDbUtils().save(danci);
			} else {
				getDbUtils().update(danci);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public List<JizhuDanci> findJizhuWords(String wordBaseName) {
		List<JizhuDanci> ret = null;
		try {
			ret = getDbUtils().findAll(Selector.from(JizhuDanci.class).where("jd_forkemuName", "=", wordBaseName));//all词库名

		} catch (DbException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Must run before any other method; calling it again replaces the shared handle for every
	 * instance. Transactions are enabled and debug logging is off.
	 */
	public void init(Context context) {
		dbUtils = DbUtils.create(context);
		dbUtils.configAllowTransaction(true);
		dbUtils.configDebug(false);
	}
}
