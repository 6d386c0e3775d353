package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;
import java.util.logging.Level;

import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.Event;
import oracle.webcenter.portlet.dt.editor.model.PortletExchangeNode;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

//Model for the alias table of an AliasPanel.
@SuppressWarnings("serial")
public class AliasTableModel extends AbstractPortletTableModel
{
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = AliasTableModel.class.getName();

  /**
   * Must equal the length of sColumnNames, since getColumnName indexes that array directly with
   * whatever column the table asks for.
   */
  private static final int NUM_COLUMNS = 2;
  private static final String[] sColumnNames =
    {
      MessageHelper.get("NAMESPACE_HEADER"), 
      MessageHelper.get("NAME_HEADER")
    };


  private AliasPanel mPanel;

  private AliasPanel.AliasPanelType mPanelType;

  /**
   * Event or public render parameter whose aliases are shown. While it is null, setValueAt,
   * appendRow and deleteRow do nothing.
   */
  private PortletExchangeNode mExchangeNode;

  
  /*==========================================================================*
   *  Constructor
  /*==========================================================================*/
  public AliasTableModel(AliasPanel panel)
  {
    // The panel type is read once here, so setEvent and setParam always check against the type the
    // panel had at construction.
    assert panel != null;
    mPanel = panel;
    mPanelType = panel.getPanelType();
  }

  /*==========================================================================*
   *  Implementation of AbstractTableModel
  /*==========================================================================*/
  @Override
  public int getRowCount()
  {
    // Before setTableData is called, or after it is given null, the table has no rows.
    if (mTableData == null)
    {
      return 0;
    }
    else
    {
      return mTableData.size();
    }
  }

  /*------------------------------------------------------------------*/
  @Override
  public int getColumnCount()
  {
    return NUM_COLUMNS;
  }

  /*------------------------------------------------------------------*/
  @Override
  public String getColumnName(int columnIndex)
  {
    return sColumnNames[columnIndex];
  }

  /*------------------------------------------------------------------*/
  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return true;
  }

  /*------------------------------------------------------------------*/
  @Override
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    Object retval = null;
    
    QNameNode row = mTableData.get(rowIndex);
    QName qnameVO =  row.getQName();
    
    // Column 0 is the namespace URI and column 1 the local part; any other column yields null.
    switch (columnIndex)
    {
      case 0:
        retval = qnameVO.getNamespaceURI();
        break;

      case 1:
        retval = qnameVO.getLocalPart();
        break;
        
      default:
    }

    return retval;
  }

  /*------------------------------------------------------------------*/
  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
    if (mExchangeNode == null)
    {
      return;
    }
    
    final String method = "setValueAt";
    if (sLogger.isFinest())
    {
      sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                  "Value=["+value+"] rowIndex=["+rowIndex+"] columnIndex=["+columnIndex+"]");
    }
    
    // Only edits to columns 0 and 1 of a row below getRowCount are applied; anything else is
    // dropped without notice.
    if (rowIndex < getRowCount() && 
        (columnIndex == 0 || columnIndex == 1))
    {
      QNameNode selection = mTableData.get(rowIndex);
      
      String namespaceURI = null;
      String localpart = null;

      //get current URI and localpart and set adjusted URI or locapart values respectively 
      switch(columnIndex)
      {
        // QName is immutable, so the edited part is paired with the current value of the other
        // column. For example, typing "urn:a" into column 0 of a row holding Alias2 yields
        // {urn:a}Alias2.
        case 0:
          namespaceURI = (String) value;
          localpart = (String) getValueAt(rowIndex,1);
          break;
          
        case 1:
          localpart = (String) value;
          namespaceURI = (String) getValueAt(rowIndex,0);
          break;
          
        default:
      }      
      
      if (sLogger.isFinest())
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "namespaceURI="+namespaceURI+", localpart="+localpart);
      }
      
      // A null namespace becomes the empty namespace here, but a null local part makes the QName
      // constructor throw IllegalArgumentException.
      QName qname = new QName(namespaceURI, localpart);
      
      if (sLogger.isFinest())
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "constructed qname = " + qname);
      }
      
      //TODO: Evaluate if there actually was a change to the value or not, then decide if we should fire an update event or not?
      selection.setQName(qname);
      
      //notify swing that data has changed
      fireTableDataChanged();      
    }
  }
  
  /*------------------------------------------------------------------*/
  /**
   * Add a row to the current exchange-definition list.
   */
  public void appendRow()
  {
    if (mExchangeNode == null)
    {
        return;
    }
    
    //use the namespace of the exchange node's qname if it exists, else the application default namespace
    String namespace = "";
    
    // Prefer the exchange node's own namespace so new aliases share it; fall back to the
    // application default namespace, then to the empty string.
    if (mExchangeNode.getQNameNode() != null && 
        mExchangeNode.getQNameNode() != null  &&
        mExchangeNode.getQNameNode().getQName() != null &&
        mExchangeNode.getQNameNode().getQName().getNamespaceURI() != null)
    {
        namespace = mExchangeNode.getQNameNode().getQName().getNamespaceURI(); 
    }
    else if (mPanel != null &&
             mPanel.getController() != null &&
             mPanel.getController().getPortletApp() != null &&
             mPanel.getController().getPortletApp().getDefaultNameSpace() != null)
    {
        namespace = mPanel.getController().getPortletApp().getDefaultNameSpace();
    }

    //localpart is auto-generated such that multiple clicks on add does not always insert 
    //an existing alias value e.g Alias0, Alias1, Alias2, Alias3 etc. based on the highest
    //alias index present in the table
    String localpart = DEFAULT_ALIAS + getNextAutoGeneratedIndex(); 
    
    // The alias is created through the exchange node; mTableData is not modified directly here.
    mExchangeNode.insertAlias(namespace, localpart); 
   
    //notify swing that data has changed
    fireTableDataChanged();
  }

  
  /*------------------------------------------------------------------*/
  public void deleteRow(int rowToDelete)
  {
    if (mExchangeNode == null)
    {
        return;
    }
    
    // Rows outside 0..getRowCount()-1 are ignored.
    if (rowToDelete >= 0 && rowToDelete < getRowCount())
    {
      final String method = "deleteRow";
      
      QNameNode selectedChild = mTableData.get(rowToDelete);
      if (sLogger.isFinest())
      {
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "deleting row at [" + rowToDelete + "]");
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "node to delete: " + selectedChild);
      }
      
      QNameNode alias = getAliasForRow(rowToDelete);
      // Removal goes through the exchange node under the "deleteAlias" name; no table event is
      // fired here, unlike appendRow.
      mExchangeNode.deleteChild("deleteAlias", alias);
    }
  }


  /*------------------------------------------------------------------*/
  @Override
  public Class getColumnClass(int columnIndex)
  {
    return  String.class;
  }

  
  /*==========================================================================*
   *  Public methods
  /*==========================================================================*/
  
  /*------------------------------------------------------------------*/
  public QNameNode getAliasForRow(int row)
  {
    QNameNode retval = null;
    // Null only when no data is set; an out-of-range row still throws from List.get.
    if (mTableData != null)
    {
      retval = mTableData.get(row);
    }
    return retval;
  }

  /*------------------------------------------------------------------*/
  public int getRowIndex(QNameNode alias)
  {
    // Returns -1 when no data is set or the alias is not in the list, matched by equals.
    if (mTableData != null)
    {
      return mTableData.indexOf(alias);
    }
    return -1;
  }

  /*------------------------------------------------------------------*/
  @Override
  public ValidationResult validateValue(final Context ideContext, final int row, final int column, final String value)
  {
    ValidationResult result = ValidationResult.SUCCESS;
    // A null or blank value is always an error. Otherwise it is compared case-insensitively with
    // the element text of every other row; the edited row is skipped so that keeping its own value
    // is not a duplicate. The column argument is not used.
    if (value != null && !value.trim().equals(""))
    {
      int idx = 0;
      // Requires mTableData to be set whenever a non-blank value is validated.
      for (final QNameNode child : mTableData)
      {
        if (idx != row)
        {
          Element e = child.getElement();
  
          if (e.getTextContent().equalsIgnoreCase(value))
          {
            result = new ValidationResult(ValidationResult.Type.error,
                                          "ERROR_DUPLICATE_VALUE",
                                          new Object[] { value });
          }
        }
        
        idx++;
      }
    }
    else
    {
      result = new ValidationResult(ValidationResult.Type.error,
                                    "ERROR_REQUIRED_VALUE_NULL",
                                    new Object[] { value });
    }
    return result;
  }
  
  /**
   * Set the table model
   * @param model the model (list) to set.
   */
  public void setTableData(List<? extends QNameNode> model)
  {
    // Replaces all rows at once and repaints the whole table; null gives an empty table.
    mTableData = model;

    //notify swing that data has changed
    fireTableDataChanged();
  }

  /**
   * Returns true if setEvent() or setParam() has been called on this table
   * model.
   * @return true if setEvent() or setParam() has been called on this table
   * model.
   */
  public boolean isAssociatedWithData()
  {
    return (mExchangeNode != null);
  }

  /**
   * Set the Event to manage
   * @param event - may be null, which resets the model.
   */
  public void setEvent(Event event)
  {
    // Throws unless the panel was built as an event alias panel; null detaches the model from any
    // node.
    if (mPanelType != AliasPanel.AliasPanelType.EVENT_ALIAS)
    {
      throw new IllegalStateException("Trying to set event when Alias panel type is not event!");
    }
    
    mExchangeNode = event;
  }

  /**
   * Set the Public Render Parameter to manage
   * @param param - may be null, which resets the model.
   */
  public void setParam(PublicRenderParameter param)
  {
    if (mPanelType != AliasPanel.AliasPanelType.PUBLIC_RENDER_PARAM_ALIAS)
    {
      throw new IllegalStateException("Trying to set public render parameter when Alias panel type is not event!");
    }
    
    mExchangeNode = param;
  }


  /*==========================================================================*
   *  Private methods
  /*==========================================================================*/

  /*------------------------------------------------------------------*/
  /**
   * Get the next "Auto-generated" index for the alias name. Note that this
   * is NOT the count but rather, is the value to append to the default alias
   * name (i.e. "Alias") to set the new alias.
   * 
   * The next index is calculated by parsing the existing alias elements for
   * local names that start with "Alias" followed by a number.
   * <p>
   * @return next auto-generated index.
   */
  private int getNextAutoGeneratedIndex()
  {
    int count = 0;
    // Requires setTableData to have been called, since appendRow checks only mExchangeNode.
    for (QNameNode child : mTableData)
    {
      QName aliasQName = child.getQName();
      if (aliasQName != null)
      {
        String localName = aliasQName.getLocalPart();
        if (localName != null && localName.startsWith(DEFAULT_ALIAS))
        {
          String rest = localName.substring(DEFAULT_ALIAS.length()); 
          try
          {
            // Returns one more than the largest numeric suffix after "Alias". With Alias0, Alias3
            // and AliasX it returns 4; with no such names it returns 0. "Alias" alone or a suffix
            // beyond int range fails to parse and is skipped; a suffix of Integer.MAX_VALUE
            // overflows on increment and is never chosen.
            int nextCount = Integer.valueOf(rest);
            nextCount++;
            if (nextCount > count)
            {
              count = nextCount;
            }
          }
          catch(NumberFormatException nfe)
          {
            // did not parse number, skip it.
          }
        }
      }
    }

    return count;
  }
  

  /*------------------------------------------------------------------*/
  private final String DEFAULT_ALIAS = "Alias";
  private List<? extends QNameNode> mTableData;

}
