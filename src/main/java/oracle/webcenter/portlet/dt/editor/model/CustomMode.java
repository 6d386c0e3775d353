/*
 * Models a custom portlet mode element under the portlet application, exposing its description,
 * mode and portal-managed children as plain values. Each getter reads the text of the first child
 * found for its key and returns null when no such child exists. Each setter either rewrites that
 * first child's text or, when there is none, inserts a child for the key, looks it up again and
 * then writes the text into it.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

public final class CustomMode extends XmlElementNode
{
  private static ADFLogger sLogger        = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = CustomMode.class.getName();
  /**
   * Child keys in the order description, mode, portal-managed; the list is built once in the
   * static block and handed to the base class through getChildKeySequence, so every instance
   * shares it.
   */
  private static ArrayList<XmlKey> sChildKeySequence;

  static
  {
    sChildKeySequence  = new ArrayList<XmlKey>(3);
    sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY);
    sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY);
    sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY);
  }

  public CustomMode(PortletEditorXmlGui gui, Element element, PortletApp parent)
  {
    super(gui, element, parent);
  }

  /**
   * Returns null when no portal-managed child exists, so callers can tell an absent element from
   * an explicit false. Otherwise Boolean.valueOf gives true only for text equal to "true" ignoring
   * case: "TRUE" yields true, while "yes", "1" or empty text yield false.
   */
  public Boolean getPortalManaged()
  {
    String managedStr = null;
    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      // Only the first match is read, and any further portal-managed children are ignored.
      CustomModePortalManaged child = (CustomModePortalManaged)childList.get(0);
      managedStr = child.getElementText();
      return Boolean.valueOf(managedStr);
    }
    return null;
  }

  /**
   * Returns the text of the first mode child, or null when the custom mode has none.
   */
  public String getPortletMode()
  {
    String modeStr = null;
    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      CustomModeMode child = (CustomModeMode)childList.get(0);
      modeStr = child.getElementText();
    }
    return modeStr;
  }

  public String getDescription()
  {
    String descriptionStr = null;
    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      CustomModeDescription child = (CustomModeDescription)childList.get(0);
      descriptionStr = child.getElementText();
    }
    return descriptionStr;
  }

  /**
   * The stored text comes from managed.toString(), so it is always "true" or "false", and managed
   * must not be null.
   */
  public void setPortalManaged(Boolean managed)
  {
    final String METHOD = "setPortalManaged";
    sLogger.logp(Level.FINEST,
                 SOURCE_CLASS,
                 METHOD,
                 "will set managed to: " + managed);

    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY);

    sLogger.logp(Level.FINEST,
                 SOURCE_CLASS,
                 METHOD,
                 "childList length: " + childList.size());

    if (childList != null && childList.size() > 0)
    {
      CustomModePortalManaged child = (CustomModePortalManaged)childList.get(0);
      child.setElementText(METHOD, managed.toString());
    }
    else
    {
      // With no existing child, a new portal-managed element is inserted first; the result of
      // insertChild is not used here, so the list is fetched again to reach the new node before
      // its text is set.
      insertChild("insertPortalManaged",
                  PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY,
                  null);
      List<? extends XmlElementNode> childList2 =
        getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY);
      // If the second lookup still finds nothing, the value is not written and no error is raised.
      if (childList2 != null && childList2.size() > 0)
      {
        CustomModePortalManaged child = (CustomModePortalManaged)childList2.get(0);
        child.setElementText(METHOD, managed.toString());
      }
    }
  }

  /**
   * Follows the same update-or-insert steps as setPortalManaged, but the mode string is passed to
   * setElementText as given rather than converted.
   */
  public void setPortletMode(String mode)
  {
    final String METHOD = "setPortletMode";
    sLogger.logp(Level.FINEST,
                 SOURCE_CLASS,
                 METHOD,
                 "will set mode to: " + mode);

    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      CustomModeMode child = (CustomModeMode)childList.get(0);
      child.setElementText("setCustomModeMode", mode);
    }
    else
    {
      insertChild("insertPortalMode", PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY, null);
      List<? extends XmlElementNode> childList2 =
        getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY);
      if (childList2 != null && childList2.size() > 0)
      {
        CustomModeMode child = (CustomModeMode)childList2.get(0);
        child.setElementText(METHOD, mode);
      }
    }
  }

  /**
   * Follows the same update-or-insert steps for the description child, passing the text on
   * unchanged.
   */
  public void setDescription(String description)
  {
    final String METHOD = "setDescription";
    sLogger.logp(Level.FINEST,
                 SOURCE_CLASS,
                 METHOD,
                 "will set description to: " + description);
    List<? extends XmlElementNode> childList =
      getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      CustomModeDescription child = (CustomModeDescription)childList.get(0);
      child.setElementText("setCustomModeDescription", description);
    }
    else
    {
      insertChild("insertPortalDescription",
                  PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY,
                  null);
      List<? extends XmlElementNode> childList2 =
        getChildElementsByKey(PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY);
      if (childList2 != null && childList2.size() > 0)
      {
        CustomModeDescription child = (CustomModeDescription)childList2.get(0);
        child.setElementText("setPortalDescription", description);
      }
    }

  }

  /**
   * Returns the shared static list itself, so any change made to it affects every CustomMode.
   */
  @Override
  protected ArrayList<XmlKey> getChildKeySequence()
  {
    return sChildKeySequence;
  }
}
