package com.cn.cs.common.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.config.DBConfig;

/**
 * A plain connection to Room's own file (DBConfig.DB_NAME, version DBConfig.DB_VERSION). Room
 * owns the schema: this helper creates and migrates nothing.
 */
public class BaseOpenHelper extends SQLiteOpenHelper {

    public BaseOpenHelper(Context context) {
        super(context.getApplicationContext(), DBConfig.DB_NAME, null, DBConfig.DB_VERSION);
        // Room opens the file first, so it creates or migrates the schema. A file this helper
        // created would hold no room_master_table and fail Room's schema check.
        DatabaseBuilder.getInstance(context).getOpenHelper().getWritableDatabase();
        // Same journal mode as Room's connection.
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Room has created the tables already.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Room handles the version change.
    }
}
