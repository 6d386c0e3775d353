/*
 * Stand-in for the host IDE: the host's logger, a java.util.logging.Logger with short forms for
 * each level. Messages given as keys are localised through the logger's resource bundle.
 */
package oracle.adf.share.logging;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger extends Logger {
  public static final Level WARNING = Level.WARNING;

  private static final Map<String, ADFLogger> sLoggers = new HashMap<>();

  protected ADFLogger(String name, String resourceBundleName) {
    super(name, resourceBundleName);
    setParent(Logger.getLogger(""));
  }

  /** One logger per name. */
  public static synchronized ADFLogger createADFLogger(String name, String resourceBundleName) {
    return sLoggers.computeIfAbsent(name, n -> new ADFLogger(n, resourceBundleName));
  }

  public boolean isFinest() {
    return isLoggable(Level.FINEST);
  }

  public boolean isFine() {
    return isLoggable(Level.FINE);
  }

  public void finest(String srcClass, String srcMethod, String msg) {
    logp(Level.FINEST, srcClass, srcMethod, msg);
  }

  public void finest(String srcClass, String msg) {
    logp(Level.FINEST, srcClass, null, msg);
  }

  public void finer(String srcClass, String srcMethod, String msg) {
    logp(Level.FINER, srcClass, srcMethod, msg);
  }

  public void fine(String srcClass, String srcMethod, String msg) {
    logp(Level.FINE, srcClass, srcMethod, msg);
  }

  public void severe(String msg, Throwable t) {
    log(Level.SEVERE, msg, t);
  }

  public void severe(String srcClass, String srcMethod, String msgKey) {
    logp(Level.SEVERE, srcClass, srcMethod, msgKey);
  }

  public void severe(String srcClass, String srcMethod, String msgKey, Object[] params) {
    logp(Level.SEVERE, srcClass, srcMethod, msgKey, params);
  }

  public void warning(String msg, Throwable t) {
    log(Level.WARNING, msg, t);
  }

  public void warning(String srcClass, String srcMethod, String msg) {
    logp(Level.WARNING, srcClass, srcMethod, msg);
  }
}
