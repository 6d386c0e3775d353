package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

/**
 * Model class for the Portlet/container-runtime-option node of portlet.xml
 * in the portlet model tree.
 * 
 * Child nodes:
 * <ul>
 * <li>{@link PortletCROName}
 * <li>{@link PortletCROValue}
 * </ul>
 */
public final class PortletCRO extends XmlElementNode
{
  /**
   * Constructs a new node for the container-runtime-option node
   *
   * @param gui the gui object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletCRO(PortletEditorXmlGui gui, Element element, Portlet parent)
  {
    super(gui, element, parent);
  }

  /* Methods to get/set the DOM element's children */
  /**
   * Sets the value of the container-runtime-option-name child of the
   * the container-runtime-option node.
   * 
   * @param name value of the child, can be null.
   */
  public void setName(String name)
  {
    String method = "setName";
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "will set name to: " + name);

    // we set the value on the first child only.
    List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY);
    // Only the first name child is updated; any further name children are left as they are.
    if (childList != null && childList.size() > 0)
    {
      PortletCROName child = (PortletCROName) childList.get(0);
      child.setElementText("setContainerRuntimeOptionName", name);
    }
    else
    {
      // The result of insertChild is not used, so the new child is found again by key before its
      // text is set. If nothing is found, the name is not set.
      insertChild("insertContainerRuntimeOptionName", PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY, null);
      List<? extends XmlElementNode> childList2 = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY);
      if (childList2 != null && childList2.size() > 0)
      {
        PortletCROName child = (PortletCROName) childList2.get(0);
        child.setElementText("setContainerRuntimeOptionName", name);
      }
    }
  }
  
  /**
   * Gets the value of the container-runtime-option-name child of the
   * container-runtime-option node.
   * 
   * @return value of the child, can be null.
   */
  public String getName()
  {
    String nameStr = null;
    
    // we get the value from the first child only.
    List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY);
    if (childList != null && childList.size() > 0)
    {
      PortletCROName child = (PortletCROName) childList.get(0);
      nameStr = child.getElementText();
    }
    return nameStr;
  }

  /**
   * Sets the value of the container-runtime-option-value children of
   * this container-runtime-option node.
   * 
   * @param value a comma separated list of values, can be null.
   */
  public void setValue(String value)
  {
    String method = "setValue";
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "will set name to: " + value);

    // A null value changes nothing. An empty string gives zero tokens and deletes every value
    // child.
    if (value == null)
      return;
    
    // Empty tokens are skipped and tokens are not trimmed: "a,,b" yields two values, and "a, b"
    // keeps " b" with its space.
    StringTokenizer tokenizer = new StringTokenizer(value, ",");
    int numValue = tokenizer.countTokens();
    
    // remove extra value child if needed, or add new ones.
    List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY);
    int numChildren = 0;
    if (childList != null)
    {
      numChildren = childList.size();
    }
    
    int index;
    // Existing children are overwritten in order first. For example, "a,b,c" over two children
    // sets a and b and then appends c. "x" over four children keeps one and deletes three.
    for(index = 0; index < numValue && index < numChildren; index ++)
    {
      PortletCROValue child = (PortletCROValue)childList.get(index);
      String text = tokenizer.nextToken();
      child.setElementText("setContainerRuntimeOptionValue", text);
    }

    if (numValue > numChildren)
    {
      for(; index < numValue; index++)
      {
        String text = tokenizer.nextToken();
        insertChildWithTextContent("insertContainerRuntimeOptionValue", PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY, null, text);
      }
    }
    else if (numChildren > numValue)
    {
      for(; index < numChildren; index ++)
      {
        PortletCROValue child = (PortletCROValue)childList.get(index);
        deleteChild("deleteContainerRuntimeOptionValue", child);
      }
    }
  }
  
  /**
   * Gets the value of the container-runtime-option-value chidlren of
   * this container-runtime-option node.
   * 
   * @return a comma separated list of values.
   */
  public String getValue()
  {
    StringBuffer value = new StringBuffer();
    
    // get value from all the children, append them one by one delimited by comma.
    List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY);
    // No value children gives ""; children "a" and "b" give "a,b". A child text containing a comma
    // would split into several children on a later setValue.
    int count = childList.size();
    for(int i = 0; i < count; i ++)
    {
      PortletCROValue child = (PortletCROValue) childList.get(i);
      value.append(child.getElementText());
      if(i < count - 1)
        value.append(",");
    }
    
    return value.toString();
  }
  
  @Override
  protected ArrayList<XmlKey> getChildKeySequence()
  {
    return sChildKeySequence;
  }
  
  /* Internally used static data to simplify inserting/removing child nodes. */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS=PortletCRO.class.getName();
  /**
   * The keys are added name before value. getChildKeySequence returns this shared list directly
   * rather than a copy.
   */
  private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(2);

  static
  {
    sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY);
    sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY);
  }
}
