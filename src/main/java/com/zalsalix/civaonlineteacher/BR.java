/*
 * Integer ids, one per name such as viewModel or position, all distinct, with _all fixed at zero;
 * code can pass them to refer to those names by number.
 */
package com.zalsalix.civaonlineteacher;

public class BR {
  public static final int _all = 0;

  public static final int classDetailViewModel = 5;

  public static final int groupListViewModel = 9;

  public static final int itemModel = 2;

  public static final int itemStuViewModel = 3;

  public static final int itemViewModel = 10;

  public static final int muableItemViewModel = 4;

  public static final int position = 8;

  public static final int recordViewControl = 1;

  public static final int stuAndGroupViewModel = 7;

  public static final int viewModel = 6;
}
