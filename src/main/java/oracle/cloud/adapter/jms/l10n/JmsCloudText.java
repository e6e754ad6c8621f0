/*
 * Looks up the JMS adapter wizard's display text in one resource bundle and can fill placeholders
 * in it. The constants are bundle keys, not display text; the wizard pages pass them to the lookup
 * methods. The overloads without a locale resolve the bundle for the JVM default locale, and the
 * others resolve it for the given locale. The varargs methods first fetch the raw pattern through
 * those lookups, then run MessageFormat over it only when at least one parameter is supplied.
 */
package oracle.cloud.adapter.jms.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Utility class to retieve from a resource bundle locale specific text.
 */

public class JmsCloudText {

  /**
   * Fully qualified base name handed to ResourceBundle.getBundle, which also tries locale-suffixed
   * variants such as the base name plus "_fr" before falling back to the base bundle.
   */
  public static final String JMS_CLOUD_ADAPTER_BUNDLE =
    "oracle.tip.tools.adapters.cloud.jms.l10n.JmsCloudBundle";
  /**
   * Each key below must exist in the bundles under exactly this string, or the lookup fails at run
   * time.
   */
  public static final String WIZARD_TITLE_TEXT = "wizard.title.text";
  public static final String WELCOME_PAGE_TITLE = "welcome.page.title";
  public static final String WELCOME_PAGE_WELCOME_TEXT = "welcome.page.text";

  public static final String ENDPOINT_BLUR_TXT = "endpoint.blur.txt";
  public static final String ENDPOINT_LABEL = "endpoint.label";
  public static final String ENDPOINT_TIP = "endpoint.tip";
  public static final String ENDPOINT_DESC_BLUR_TXT = "endpoint.desc.blur.txt";
  public static final String ENDPOINT_DESC_LABEL = "endpoint.desc.label";
  public static final String ENDPOINT_DESC_TIP = "endpoint.desc.tip";
  public static final String ENDPOINT_ERROR_MSG =
    "welcome.page.endpoint.name.error.msg";

  public static final String PROVIDER_LABEL = "provider.label";
  public static final String PROVIDER_DESC = "provider.desc";
  public static final String COMPONENT_LABEL = "component.label";
  public static final String COMPONENT_DESC = "component.desc";
  public static final String ACKMODE_LABEL = "ack.mode.label";
  public static final String ACKMODE_DESC = "ack.mode.desc";

  public static final String CONFIG_PAGE_NAME = "config.page.name";
  public static final String CONFIG_PAGE_TITLE = "config.page.title";
  public static final String CONFIG_PAGE_TXT = "config.page.txt";

  /**
   * Configuration-page keys come in sets per field: a blur text, a label, a tip and usually a help
   * entry.
   */
  public static final String DESTINATION_NAME_BLUR_TXT = "destination.blur.txt";
  public static final String DESTINATION_NAME_LABEL = "destination.label";
  public static final String DESTINATION_NAME_TIP = "destination.tip";
  public static final String DESTINATION_NAME_HELP = "destination.help";
  public static final String PRIORITY_BLUR_TXT = "priority.blur.txt";
  public static final String PRIORITY_LABEL = "priority.label";
  public static final String PRIORITY_TIP = "priority.tip";
  public static final String PRIORITY_HELP = "priority.help";
  public static final String TTL_BLUR_TXT = "time.to.live.blur.txt";
  public static final String TTL_LABEL = "time.to.live.label";
  public static final String TTL_TIP = "time.to.live.tip";
  public static final String TTL_HELP = "time.to.live.help";
  public static final String UUO_BLUR_TXT = "uuo.blur.txt";
  public static final String UUO_LABEL = "uuo.label";
  public static final String UUO_TIP = "uuo.tip";
  public static final String UUO_HELP = "uuo.help";
  public static final String MSL_BLUR_TXT = "msl.blur.txt";
  public static final String MSL_LABEL = "msl.label";
  public static final String MSL_TIP = "msl.tip";
  public static final String MSL_HELP = "msl.help";
  public static final String SUBS_BLUR_TXT = "subs.blur.txt";
  public static final String SUBS_LABEL = "subs.label";
  public static final String SUBS_TIP = "subs.tip";
  public static final String SUBS_HELP = "subs.help";
  public static final String CONN_FACTORY_TIP = "conn.factory.tip";
  public static final String CONN_FACTORY_HELP = "conn.factory.help";
  public static final String CONN_FACTORY_LABEL = "conn.factory.label";
  public static final String CONN_FACTORY_BLUR_TXT = "conn.factory.blur.txt";

  public static final String SCHEMA_ELEMENT_LABEL = "schema.elem.label";
  public static final String SCHEMA_ELEMENT_DESC = "schema.elem.desc";
  public static final String SCHEMA_LOCATION_LABEL = "schema.location.label";
  public static final String SCHEMA_LOCATION_DESC = "schema.location.desc";
  public static final String SCHEMA_LOCATION_HELP = "schema.location.help";
  public static final String SCHEMA_CAPTION_LABEL = "schema.caption.label";
  public static final String SCHEMA_CAPTION_DESC = "schema.caption.desc";
  public static final String SCHEMA_CAPTION_HELP = "schema.caption.help";

  /**
   * Lines one to four of the next-steps instructions are read by the summary page, which adds the
   * fourth only in one case.
   */
  public static final String SUMMARY_NEXTSTEPS_LABEL =
    "jms.summary.nextsteps.label";
  public static final String SUMMARY_NEXTSTEPS_DESC =
    "jms.summary.nextsteps.desc";
  public static final String SUMMARY_NEXTSTEPS_BOX_HEADING =
    "jms.summary.nextsteps.box.heading";
  public static final String SUMMARY_NEXTSTEPS_BOX_DESC =
    "jms.summary.nextsteps.head.desc";
  public static final String SUMMARY_NEXTSTEPS_CONCT_LINE1 =
    "jms.summary.nextsteps.cont.line1";
  public static final String SUMMARY_NEXTSTEPS_CONCT_LINE2 =
    "jms.summary.nextsteps.cont.line2";
  public static final String SUMMARY_NEXTSTEPS_CONCT_LINE3 =
    "jms.summary.nextsteps.cont.line3";
  public static final String SUMMARY_NEXTSTEPS_CONCT_LINE4 =
    "jms.summary.nextsteps.cont.line4";
  public static final String SUMMARY_NEXTSTEPS_CONCT_LINE5 =
    "jms.summary.nextsteps.cont.line5";

  public static final String MSG_LABEL = "msg.label";
  public static final String MSG_DESC = "msg.desc";
  public static final String MSG_HELP = "msg.help";
  public static final String DELIVERY_MODE_LABEL = "delivery.mode.label";
  public static final String DELIVERY_MODE_DESC = "delivery.mode.desc";
  public static final String DELIVERY_MODE_HELP = "delivery.mode.help";

  public static final String SUMMARY_PAGE_NAME = "summary.page.name";
  public static final String SUMMARY_PAGE_TITLE = "summary.page.title";
  public static final String SUMMARY_PAGE_TEXT = "summary.page.txt";

  public static final String INVALID_ENTRY_TEXT =
    "config.field.invalidentry";
  public static final String DESTINATION_TARGET_NOTFOUND_ERROR =
    "config.destination.target.notfound";

  /**
   * Get resource bundle.
   */
  public static ResourceBundle getBundle() {
    // Resolves against Locale.getDefault(), and ResourceBundle caches loaded bundles, so repeated
    // calls do not reload them.
    return ResourceBundle.getBundle(JMS_CLOUD_ADAPTER_BUNDLE);
  }

  /**
   * Get resource bundle with locale.
   */
  public static ResourceBundle getBundle(Locale locale) {
    // Tries the requested locale, then the default locale, then the base bundle;
    // MissingResourceException is thrown if none of them exists.
    return ResourceBundle.getBundle(JMS_CLOUD_ADAPTER_BUNDLE, locale);
  }

  public static String getString(String key) {
    // Returns the key itself when no bundle object is obtained; a key missing from an existing
    // bundle still makes ResourceBundle.getString throw MissingResourceException.
    if (JmsCloudText.getBundle() == null) {
      return key;
    }
    return JmsCloudText.getBundle().getString(key);
  }

  /**
   * Same lookup for an explicit locale; the summary page uses this overload for all its text.
   */
  public static String getString(Locale locale, String key) {
    if (JmsCloudText.getBundle(locale) == null) {
      return key;
    }
    return JmsCloudText.getBundle(locale).getString(key);
  }

  /**
   * A plain getString(key) call binds to the one-argument overload, so this method runs only when
   * extra arguments are given; getString("a", "b") lands here because "b" is not a Locale, and it
   * formats with "b" as parameter {0}.
   */
  public static String getString(String key, Object... params) {
    String pattern = JmsCloudText.getString(key);
    // For example, the pattern "Value {0} is invalid" with the parameter "abc" gives "Value abc is
    // invalid"; with null or no parameters the pattern is returned untouched, so single quotes act
    // as MessageFormat quoting only when parameters are passed.
    if (params != null && params.length > 0) {
      pattern = MessageFormat.format(pattern, params);
    }
    return pattern;
  }

  /**
   * Same as the varargs getString but resolved for the given locale.
   */
  public static String get(Locale locale, String key, Object... params) {
    String pattern = JmsCloudText.getString(locale, key);
    if (params != null && params.length > 0) {
      pattern = MessageFormat.format(pattern, params);
    }
    return pattern;
  }
}
