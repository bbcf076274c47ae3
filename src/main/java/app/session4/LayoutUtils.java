/*
 * Looks up system variables by key in lists of SystemVariable2 and derives names from layers and
 * layouts. For a dependent layer whose name splits on "|" into exactly two parts, the display name
 * is the part after the bar and the drawing file name is the part before it plus ".dwg". Any other
 * layer keeps its full name and gets no file name.
 */
package app.session4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cad.command.Layout2;
import app.cad.command.LayerInfo;
import app.cad.command.SysVarKey;
import app.cad.command.SystemVariable2;

import kotlin.text.StringsKt;

public abstract class LayoutUtils {
   /**
    * Linear search that compares each entry's name to the key with ==, so only that same instance
    * matches; an empty list gives false.
    */
   public static final boolean containsSysVar(ArrayList list, SysVarKey sysVarKey) {
      Iterator iterator = list.iterator();

      Object found;
      while(true) {
         if(!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         if(((SystemVariable2)found).name == sysVarKey) {
            break;
         }
      }

      return found != null;
   }

   /**
    * Returns the value of the first entry whose name is sysVar. A null list, no match, or a null
    * value all throw IllegalStateException.
    */
   public static final String getSysVarValue(List list, SysVarKey sysVar) {
      if(list != null) {
         Iterator iterator = list.iterator();

         Object found;
         while(true) {
            if(!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
            if(((SystemVariable2)found).name == sysVar) {
               break;
            }
         }

         SystemVariable2 variable = (SystemVariable2)found;
         if(variable != null) {
            String value = variable.value;
            if(value != null) {
               return value;
            }
         }
      }

      throw new IllegalStateException(sysVar + " sysvar is missing");
   }

   // Dependent names have the form "<drawing>|<name>"
   public static final String getDisplayName(LayerInfo layer) {
      String name = layer.name;
      if(layer.isDependent) {
         List parts = StringsKt.split(name, new String[]{"|"}, false, 0);
         // Only exactly two parts count: "A|B|C" splits into three, so the full name is kept.
         if(parts.size() == 2) {
            name = (String)parts.get(1);
         } else {
            name = layer.name;
         }
      } else {
         name = layer.name;
      }

      return name;
   }

   public static final String getDwgFileName(LayerInfo layer) {
      String fileName;
      if(layer.isDependent) {
         List parts = StringsKt.split(layer.name, new String[]{"|"}, false, 0);
         if(parts.size() == 2) {
            StringBuilder builder = new StringBuilder();
            // E.g. "Site|Walls" gives "Site.dwg".
            fileName = builder.append((String)parts.get(0)).append(".dwg").toString();
         } else {
            fileName = null;
         }
      } else {
         fileName = null;
      }

      return fileName;
   }

   public static final boolean isModelLayout(Layout2 layout) {
      boolean isModel;
      // The match is case-sensitive and made on the literal, so a null name gives false instead of
      // throwing.
      if("Model".equals(layout.name)) {
         isModel = true;
      } else {
         isModel = false;
      }

      return isModel;
   }
}
