package taltelio;

import java.util.Comparator;
import java.util.Vector;

//*****************************************************************************
//
// FILE: src/ll/loadl_monitor/java/taltelio/ByColumnSorter.java
//
class ByColumnSorter implements Comparator {
   int columnIndex;
   ByColumnSorter(int columnIndex) {
      this.columnIndex = columnIndex;
   }
   /**
    * Compares two rows (Vectors) on one column. When TalteLio.sortAscending is false the operands are
    * swapped, so the whole order reverses, and nulls then sort first.
    */
   public int compare(Object a, Object b) {
      Vector v1 = (Vector)a;
      Vector v2 = (Vector)b;
      Object o1 = v1.get(columnIndex);
      Object o2 = v2.get(columnIndex);
      Object v1Value = null;
      Object v2Value = null;
      if (TalteLio.sortAscending) {
         v1Value = o1;
         v2Value = o2;
      } else {
         v1Value = o2;
         v2Value = o1;
      }
      if (v1Value == null && v2Value == null) {
         return 0;
      } else if (v1Value == null) { // In ascending order null sorts after everything.
         return 1;
      } else if (v2Value == null) {
         return -1;
      } else if ((columnIndex == 5) || (columnIndex == 16)) { // Columns compared as numbers
         int v1Int = Integer.parseInt((String) v1Value);
         int v2Int = Integer.parseInt((String) v2Value);
         if (v1Int < v2Int) {
            return -1;
         } else if (v1Int > v2Int) {
            return 1;
         } else {
            return 0;
         }
      } else {
         return ((Comparable)v1Value).compareTo(v2Value);
      }
   }
} // End class ByColumnSorter
