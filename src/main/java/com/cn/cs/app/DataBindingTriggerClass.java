/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.cn.cs.app;

public class DataBindingTriggerClass {
}
