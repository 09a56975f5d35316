/*
 * Declares int constants named after AppCompat text appearance, theme and widget styles, each
 * holding a distinct value in the 0x7f0d0000 block. There are no methods, and the only code that
 * runs is the static initializer, which assigns one of the fields. Fields are listed in name
 * order, and their values rise with that order except for the two *_DialogWhenLarge_Base themes.
 * So a field's place in the list and its numeric value are related but not interchangeable.
 */
package android.support.v7.b;

/**
 * Every field is public static final, so callers read values directly, as in i.Theme_AppCompat.
 * Because the class is final, it cannot be subclassed to add or shadow entries.
 */
public final class i {
   /**
    * Values in this TextAppearance group run consecutively from 0x7f0d0009 to 0x7f0d002f, one step
    * per field. The last one, TextAppearance_AppCompat_Widget_PopupMenu_Small, is 0x7f0d0009 plus
    * 38.
    */
   public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0d0009;
   public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0d000a;
   public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0d000b;
   public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0d000c;
   public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0d000d;
   public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0d000e;
   public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0d000f;
   public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0d0010;
   public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0d0011;
   public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0d0012;
   public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0d0013;
   public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0d0014;
   public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0d0015;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0d0016;
   public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0d0017;
   public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0d0018;
   public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0d0019;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0d001a;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0d001b;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0d001c;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0d001d;
   public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0d001e;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0d001f;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0d0020;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0d0021;
   public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0d0022;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0d0023;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0d0024;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0d0025;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0d0026;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0d0027;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0d0028;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0d0029;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0d002a;
   public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0d002b;
   public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0d002c;
   public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0d002d;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0d002e;
   public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0d002f;
   /**
    * The two TextAppearance_Widget names sort after every TextAppearance_AppCompat name, and they
    * continue the count at 0x7f0d0030 and 0x7f0d0031.
    */
   public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0d0030;
   public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0d0031;
   /**
    * Theme entries continue the sequence at 0x7f0d0032, right after the last text appearance
    * value.
    */
   public static final int Theme_AppCompat = 0x7f0d0032;
   public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0d0033;
   public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0d0034;
   public static final int Theme_AppCompat_CompactMenu = 0x7f0d0035;
   /**
    * This is a blank final assigned in the static block rather than here, so by Java's rules it is
    * not a compile-time constant. Other classes read it at run time instead of having it inlined,
    * and it cannot be used as a switch case label. Its value, 0x7f0d0036, still fits between the
    * neighbouring 0x7f0d0035 and 0x7f0d0037.
    */
   public static final int Theme_AppCompat_CompactMenu_Dialog;
   public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0d0037;
   public static final int Theme_AppCompat_Light = 0x7f0d0038;
   public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0d0039;
   public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0d003a;
   /**
    * The count jumps here from 0x7f0d003a to 0x7f0d003d, so neighbouring fields do not always
    * differ by one. No value should be computed from another by adding an offset.
    */
   public static final int Theme_Base = 0x7f0d003d;
   public static final int Theme_Base_AppCompat = 0x7f0d003e;
   public static final int Theme_Base_AppCompat_Dialog_FixedSize = 0x7f0d003f;
   public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 0x7f0d0040;
   public static final int Theme_Base_AppCompat_DialogWhenLarge = 0x7f0d0041;
   /**
    * This value, 0x7f0d009a, lies above every Widget entry even though the name sorts among the
    * themes. The same holds for Theme_Base_AppCompat_Light_DialogWhenLarge_Base at 0x7f0d009b, so
    * the class's highest value is not on its last field.
    */
   public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 0x7f0d009a;
   public static final int Theme_Base_AppCompat_Light = 0x7f0d0042;
   public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0d0043;
   public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 0x7f0d0044;
   public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 0x7f0d009b;
   public static final int Theme_Base_Light = 0x7f0d0045;
   /**
    * Widget entries start at 0x7f0d004b, after a jump from Theme_Base_Light's 0x7f0d0045, and then
    * rise by exactly one per field up to 0x7f0d0098.
    */
   public static final int Widget_AppCompat_ActionBar = 0x7f0d004b;
   public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0d004c;
   public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0d004d;
   public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0d004e;
   public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0d004f;
   public static final int Widget_AppCompat_ActionButton = 0x7f0d0050;
   public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0d0051;
   public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0d0052;
   public static final int Widget_AppCompat_ActionMode = 0x7f0d0053;
   public static final int Widget_AppCompat_ActivityChooserView = 0x7f0d0054;
   public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0d0055;
   /**
    * Names with Base after AppCompat hold values separate from their plain counterparts. For
    * example, Widget_AppCompat_ActionBar is 0x7f0d004b while Widget_AppCompat_Base_ActionBar is
    * 0x7f0d0056, so the two cannot stand in for each other by value.
    */
   public static final int Widget_AppCompat_Base_ActionBar = 0x7f0d0056;
   public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0d0057;
   public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0d0058;
   public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0d0059;
   public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0d005a;
   public static final int Widget_AppCompat_Base_ActionButton = 0x7f0d005b;
   public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0d005c;
   public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0d005d;
   public static final int Widget_AppCompat_Base_ActionMode = 0x7f0d005e;
   public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0d005f;
   public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0d0060;
   public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0d0061;
   public static final int Widget_AppCompat_Base_ListPopupWindow = 0x7f0d0062;
   public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0d0063;
   public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0d0064;
   public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0d0065;
   public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0d0066;
   public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0d0067;
   public static final int Widget_AppCompat_Base_Spinner = 0x7f0d0068;
   public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0d0069;
   /**
    * Light variants, including the _Inverse ones, each get their own value in the same ascending
    * run. For example, Widget_AppCompat_Light_ActionBar_Solid_Inverse is 0x7f0d006c, one above the
    * plain Light Solid entry.
    */
   public static final int Widget_AppCompat_Light_ActionBar = 0x7f0d006a;
   public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0d006b;
   public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0d006c;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0d006d;
   public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0d006e;
   public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0d006f;
   public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0d0070;
   public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0d0071;
   public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0d0072;
   public static final int Widget_AppCompat_Light_ActionButton = 0x7f0d0073;
   public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0d0074;
   public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0d0075;
   public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0d0076;
   public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0d0077;
   public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0d0078;
   public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0d0079;
   public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0d007a;
   public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0d007b;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0d007c;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0d007d;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0d007e;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0d007f;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0d0080;
   public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0d0081;
   public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0d0082;
   public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0d0083;
   public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0d0084;
   public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0d0085;
   public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0d0086;
   public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0d0087;
   public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0d0088;
   public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0d0089;
   public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0d008a;
   public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0d008b;
   public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0d008c;
   public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0d008d;
   public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0d008e;
   public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0d008f;
   public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0d0090;
   public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0d0091;
   public static final int Widget_AppCompat_ListPopupWindow = 0x7f0d0092;
   public static final int Widget_AppCompat_ListView_DropDown = 0x7f0d0093;
   public static final int Widget_AppCompat_ListView_Menu = 0x7f0d0094;
   public static final int Widget_AppCompat_PopupMenu = 0x7f0d0095;
   public static final int Widget_AppCompat_ProgressBar = 0x7f0d0096;
   public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0d0097;
   /**
    * This is the last field of the ascending Widget run, and no field in the class holds
    * 0x7f0d0099.
    */
   public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0d0098;


   static {
      // This runs during class initialization, which the JVM completes before another class can
      // read the field. Outside readers therefore see 0x7f0d0036, not the default 0.
      Theme_AppCompat_CompactMenu_Dialog = 0x7f0d0036;
   }
}
