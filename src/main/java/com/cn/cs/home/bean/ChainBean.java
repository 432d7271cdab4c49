/*
 * Declares an empty class with no fields or methods.
 */
package com.cn.cs.home.bean;

public class ChainBean {

}
