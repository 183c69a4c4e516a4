package solberel.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Reads messages from the Resources bundle in the caller's package and fills their
 * {0}, {1} ... from the arguments.
 */
public class RB {
  public static String getString(Object caller, String key, Object... args) {
    Class cls = caller.getClass();
    ResourceBundle rb = ResourceBundle.getBundle(cls.getPackage().getName() + ".Resources",
      Locale.getDefault(), cls.getClassLoader());
    return MessageFormat.format(rb.getString(key), args);
  }
}
