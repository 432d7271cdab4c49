/*
 * Ties the shared base query operations to SettingTable and adds nothing further.
 */
package com.cn.cs.common.db.query;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.SettingTable;

public abstract class SettingQuery extends BaseQuery<SettingTable> {


}
