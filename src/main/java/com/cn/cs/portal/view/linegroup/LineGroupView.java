/*
 * Empty package-private class with no members yet.
 */
package com.cn.cs.portal.view.linegroup;

class LineGroupView {

}
