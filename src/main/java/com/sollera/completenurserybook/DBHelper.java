package com.sollera.completenurserybook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The quiz's question database. It is built the first time from assets/questions.sql, one
 * statement a line; each question's difficulty names its topic (4 Shapes, 5 Vehicles, 6 Body
 * Parts).
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "questions.db";
	private static final String DB_SQL = "questions.sql";

	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Builds the database from the SQL file unless it exists already. The file is read whole
	 * before the database is touched, so a file that cannot be read leaves none behind.
	 */
	public void createDataBase() throws IOException {
		if (myContext.getDatabasePath(DB_NAME).exists()) {
			return;
		}
		List<String> statements = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(myContext.getAssets().open(DB_SQL), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					statements.add(line);
				}
			}
		} finally {
			reader.close();
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (String sql : statements) {
				db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void openDataBase() {
		myDataBase = getReadableDatabase();
	}

	/**
	 * At most numQuestions questions of the given difficulty, in random order. Each offers its
	 * answer and three other pictures of the same difficulty, shuffled.
	 */
	public List<Question> getQuestionSet(int difficulty, int numQuestions) {
		List<Question> questionSet = new ArrayList<Question>();
		String level = String.valueOf(difficulty);
		Cursor c = myDataBase.rawQuery("SELECT question, answer FROM questions WHERE difficulty = ? ORDER BY RANDOM() LIMIT ?",
				new String[] { level, String.valueOf(numQuestions) });
		while (c.moveToNext()) {
			String answer = c.getString(1);
			List<String> options = new ArrayList<String>();
			options.add(answer);
			Cursor others = myDataBase.rawQuery("SELECT answer FROM questions WHERE difficulty = ? AND answer <> ? ORDER BY RANDOM() LIMIT 3",
					new String[] { level, answer });
			while (others.moveToNext()) {
				options.add(others.getString(0));
			}
			others.close();
			Collections.shuffle(options);
			questionSet.add(new Question(c.getString(0), answer, options));
		}
		c.close();
		return questionSet;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
