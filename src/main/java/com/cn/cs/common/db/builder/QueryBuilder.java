/*
 * Builds one SQL string by appending to a single StringBuilder in call order, so a chain must run
 * selectFrom or deleteFrom, then where, then the conditions. Each condition gets the current
 * joiner in front of it, except the first, which isContinue marks. and and or only swap the joiner
 * for the conditions that follow. Values are quoted and escaped, but keys and table names are
 * appended as given, and nothing checks the order of calls.
 */
package com.cn.cs.common.db.builder;

/**
 * <p>动态拼装 SQL 语句
 */
public class QueryBuilder {
    /**
     * And or Or
     */
    private String joiner = " and ";

    /**
     * 响应规则
     */
    private boolean isContinue = false;

    /* ******************************************************************************************************************/

    /**
     * 规则表
     */
    private final StringBuilder sqlBuilder = new StringBuilder();

    /**
     * 通用查询
     */
    public QueryBuilder commonSelect(String sql) {
        sqlBuilder.append(sql);
        return this;
    }

    /**
     * 封装 select * from
     */
    public QueryBuilder selectFrom(String tableName) {
        sqlBuilder.append("select * from ")
                .append(tableName);
        return this;
    }

    /**
     * 封装 delete from
     */
    public QueryBuilder deleteFrom(String tableName) {
        sqlBuilder.append("delete from ")
                .append(tableName);
        return this;
    }

    /* ******************************************************************************************************************/

    public QueryBuilder where() {
        sqlBuilder.append(" where ");
        return this;
    }

    public QueryBuilder and() {
        joiner = " and ";
        return this;
    }

    public QueryBuilder or() {
        joiner = " or ";
        return this;
    }

    /* ******************************************************************************************************************/

    /**
     * =
     */
    public QueryBuilder equal(String key, Object value) {
        // Example: selectFrom("sys_user").where().equal("id", 5).or().like("name", "a") gives
        // select * from sys_user where id=5 or name like '%a%'.
        if (isContinue) {
            sqlBuilder.append(joiner);
        }
        sqlBuilder.append(key);
        sqlBuilder.append("=");
        // Only String values are quoted; any other value goes in by its toString, so 5 stays 5.
        if (value instanceof String) {
            sqlBuilder.append("'").append(escape(value)).append("'");
        } else {
            sqlBuilder.append(value);
        }
        isContinue = true;
        return this;
    }

    /**
     * in 语句
     */
    public QueryBuilder in(String key, String... strArr) {
        if (isContinue) {
            sqlBuilder.append(joiner);
        }
        sqlBuilder.append(key);
        sqlBuilder.append(" in (");

        // Each item is quoted and separated by commas, so in("k", "a", "b") gives k in ('a','b');
        // with no items it gives k in ().
        for (int i = 0; i < strArr.length; i++) {
            sqlBuilder.append("'").append(escape(strArr[i])).append("'");
            if (i != strArr.length - 1) {
                sqlBuilder.append(",");
            }
        }
        sqlBuilder.append(")");
        isContinue = true;
        return this;
    }

    /**
     * like 模糊查询
     */
    public QueryBuilder like(String key, String value) {
        if (isContinue) {
            sqlBuilder.append(joiner);
        }
        sqlBuilder.append(key);
        sqlBuilder.append(" like ");
        // The value may match anywhere in the column; % and _ inside it are not escaped and still
        // act as wildcards.
        sqlBuilder.append("'%").append(escape(value)).append("%'");
        isContinue = true;
        return this;
    }

    /**
     * 转义字符串字面量中的单引号
     */
    private static String escape(Object value) {
        // Doubling each quote keeps a value inside its literal: O'Brien becomes O''Brien.
        return String.valueOf(value).replace("'", "''");
    }

    /* ******************************************************************************************************************/

    @Override
    public String toString() {
        return sqlBuilder.toString();
    }

}
