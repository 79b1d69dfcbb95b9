package be.evrorio.datarow;

/**
 * Values match be.evrorio.core.BR entry for entry; _all at 0 stands for a change to every bound
 * property.
 */
public class BR {
  public static final int _all = 0;

  public static final int addBrivonorClickListener = 1;

  public static final int checkboxEnabled = 2;

  public static final int description = 3;

  public static final int icon = 4;

  public static final int onCheckChangedListener = 5;

  public static final int rightsClickListener = 6;

  public static final int selectedRight = 7;

  public static final int brivonor = 8;

  public static final int brivonorClickListener = 9;

  public static final int brivonorValueConstants = 10;

  public static final int title = 11;

  public static final int user = 12;

  public static final int viewModel = 13;
}
