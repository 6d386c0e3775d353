/*
 * Mediates between the XML model behind the portlet editor and its Swing panel. It lazily builds a
 * PortletApp wrapper over the document root, tracks the selected XmlElementNode, and passes model
 * and selection changes on to registered listeners. Model events are acted on only while the GUI
 * is shown. A DOM change invalidates the affected node, or the whole PortletApp, before listeners
 * hear of it. setSelection pushes a selection into the model later on the Swing event thread, and
 * it raises a flag so that the selection event echoed back by the model is not re-read. Listener
 * lists are replaced rather than mutated, so notification loops always walk a stable snapshot.
 */
package oracle.webcenter.portlet.dt.editor.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.task.NonDomMutationTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.ModelChangeListener;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeListener;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.panel.PortletEditorMainPanel;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.ModelUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortletEditorController{
  /**
   * Both arguments are required. Standalone mode is decided here, once, from the IDE context of
   * the GUI, and it is never recomputed afterwards.
   */
  public PortletEditorController(PortletEditorXmlGui gui, XmlView view) {
    assert(gui != null && view != null);
    mXmlView = view;
    mEditorGui = gui;

    String method = "constructor";
    
    Context context = gui.getIdeContext();
    if(sLogger.isFinest())          
        sLogger.finest(SOURCE_CLASS, method, "in controller, context = "  + context);        
        
    Project project = context.getProject();
    Workspace workspace = context.getWorkspace();

    // Standalone applies when either the workspace or the project is missing from the context.
    if (workspace == null || project == null)
      mIsStandalone = true;
    
     // see if it's a portlet project, if not, it's standalone
    if(project != null)
    {
        WebAppNode webAppNode = WebAppNode.findInElement(project);
        if(sLogger.isFinest())          
            sLogger.finest(SOURCE_CLASS, method, "webAppNode = " + webAppNode);

        // no web.xml in the project, so treat it as standalone
        if (webAppNode == null)
          mIsStandalone = true;
    }
  }

  /**
   * Created lazily with this controller as its owner. dispose clears it, so a later call builds a
   * fresh panel.
   */
  public PortletEditorMainPanel getMainPanel() {
    if (mEditorPanel == null) {
      mEditorPanel = new PortletEditorMainPanel(this);
    }

    return mEditorPanel;
  }

  public void showEditor() {
      String method = "showEditor";
      if(sLogger.isFinest())          
          sLogger.finest(SOURCE_CLASS, method, "in PortletEditorController.showEditor");

    // Clears the cached PortletApp and selection so that both are rebuilt from the current
    // document each time the editor is shown.
    mPortletApp = null;
    mSelectedElement = null;
    PortletEditorMainPanel mainPanel = getMainPanel();


    // Passing false keeps listeners from being notified while the selection is re-read. The panel
    // is told it is shown only afterwards.
    setSelectionFromModel(false);
    mainPanel.handleShown();
    mainPanel.repaint();
  }
    
    /**
     * Drops the cached model wrapper and selection. getMainPanel creates a panel here if none
     * exists yet.
     */
    public void hideEditor() {
      mPortletApp = null;
      mSelectedElement = null;
      PortletEditorMainPanel mainPanel = getMainPanel();
      mainPanel.handleHidden();
    }
    
    public void handleModelChangeEvent(XmlModelEvent event) {
        String method = "showEditor";
        if(sLogger.isFinest())          
            sLogger.finest(SOURCE_CLASS, method, "in controller.handleModelChangeEvent");
        if (mEditorGui.isShown()) { // only care when the editor is shown
            if (event.isDomTreeChanged()){ // DomDocument tree has changed
                sLogger.finer(SOURCE_CLASS, method, "DOM tree changed");
                handleModelChanged(event);
            }
            if (event.isSelectionChanged()){ // Selection has changed
                sLogger.finer(SOURCE_CLASS, method, "selection changed");
                if (!mIsSettingSelection) // ignore event caused by this class
                    setSelectionFromModel(true);
                // The flag is reset on every selection event. For example, setSelection sets it to
                // true, the model then fires one selection change, that change is skipped, and the
                // flag returns to false; the next model selection is read normally.
                mIsSettingSelection = false;
            }
        }
    }
    
    /**
     * A null node selects the PortletApp root. Listeners are notified synchronously with the new
     * and previous nodes, while the model update itself is deferred to the Swing event thread.
     */
    public void setSelection(final XmlElementNode selectedNode) {
        String method = "setSelection";
        if(sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "selectedNode = " + selectedNode);
            if(selectedNode != null)
                sLogger.finest(SOURCE_CLASS, method, "selectedNode is of " + selectedNode.getClass());
        }
            
        final XmlElementNode previousElement = mSelectedElement;
        if (selectedNode == null) {
            mSelectedElement = getPortletApp();
        } else {
            mSelectedElement = selectedNode;
        }
        
       
        notifySelectionChanged(mSelectedElement, previousElement);

        final XmlElementNode targetNode = mSelectedElement;
        // Runs as a non-DOM-mutating transaction. It selects the target element and places the
        // cursor at offset 0 within it.
        NonDomMutationTransactionTask setSelectionTask = new NonDomMutationTransactionTask() {
        protected void performTask(AbstractModel model) {
            Element e = targetNode.getElement();
            Selection selection = model.getSelection();
            selection.set(e);
            selection.setCursorLocation(DomPositionFactory.createDomPosition(e, 0));
            }
        };
            
        final Runnable setSelectionRunnable = new Runnable() {
        public void run() {
            try {
                // Set before the task runs so that the resulting model selection event is ignored.
                // On failure it is cleared again, so the next genuine model selection is not
                // swallowed.
                mIsSettingSelection = true;
                setSelectionTask.run(mXmlView);
            } catch (Exception e) {
                mIsSettingSelection = false;
                e.printStackTrace();
            }
         }
        };
        SwingUtilities.invokeLater(setSelectionRunnable);
    }
    
    
    /**
     * Reads the model's first selected node inside a read-only task. It maps that node to an
     * Element and then to an XmlElementNode under the PortletApp. When nothing is selected, or no
     * match is found, it falls back to the PortletApp. The result lands in mSelectedElement; the
     * task's return value is not used.
     */
    public void setSelectionFromModel(boolean raiseEvent) {

        String method = "setSelectionFromModel";

        sLogger.finest(SOURCE_CLASS, method, "in PortletEditorController.setSelectionFromModel");

        final XmlElementNode previousElement = mSelectedElement;
        ReadOnlyTask<XmlElementNode> setSelectionTask = 
              new ReadOnlyTask<XmlElementNode>() {
          protected XmlElementNode runImpl(AbstractModel model) {
              Selection xmlSelection = model.getSelection();
              Node selectedNode = xmlSelection.getFirstSelectedNode();
              
              sLogger.finest(SOURCE_CLASS, "setSelectionFromModel", "in runImpl, selectedNode = " + selectedNode);
              
              if (selectedNode == null) {
                  mSelectedElement = getPortletApp();
                  
                  sLogger.finest(SOURCE_CLASS, "setSelectionFromModel", "null case, mSelectedElement = " + mSelectedElement);                    
              } else {
                  // Check to see if the selected Node is part of the PortletApp
                  Element elementNode = ModelUtils.findElementForNode(selectedNode);
                  
                  if (elementNode == null)
                  {
                    sLogger.finest(SOURCE_CLASS, method, "elementNode is null");
                  }                  
                  else
                  {
                    if(sLogger.isFinest())
                        sLogger.finest(SOURCE_CLASS, method, "elementNode = " + elementNode + ", local name: " + elementNode.getLocalName());
                  }
                  
                  // elementNode may still be null here. In that case the lookup result is checked
                  // below, and a null result falls back to the root.
                  mSelectedElement = ModelUtils.findXmlElementNode(model, getPortletApp(), elementNode);

                  if (mSelectedElement == null) {
                      sLogger.fine(SOURCE_CLASS, method, "in PortletEditorController.setSelectionFromModel, cannot find selectedElement");                      
                      mSelectedElement = getPortletApp();
                  }
                  if(sLogger.isFinest())
                    sLogger.finest(SOURCE_CLASS, method, "non-null case, mSelectedElement class is  " + mSelectedElement.getClass());
              }
              return mSelectedElement;
          }
          
        };

        setSelectionTask.run(mXmlView);
        
        if (raiseEvent) {
            notifySelectionChanged(mSelectedElement, previousElement);
        }
    }
    
    /**
     * Cached. Rebuilt from the document element in a read-only task whenever showEditor,
     * hideEditor, handleModelChanged or dispose has cleared mPortletApp.
     */
    public PortletApp getPortletApp() {
      if (mPortletApp == null) {
        ReadOnlyTask task = new ReadOnlyTask() {
            protected PortletApp runImpl(AbstractModel model) {
                 Element rootElement = model.getDocument().getDocumentElement();
                 return new PortletApp(mEditorGui, rootElement);
            }
        };
        mPortletApp = (PortletApp)task.run(mXmlView);
      }
      return mPortletApp;
    }
    
  public String translateString(String key) {
    return MessageHelper.get(key);
  }

  public Context getIdeContext() {
    return mEditorGui.getIdeContext();
  }

  /**
   * Copy-on-write: a new list is built and swapped in, so a notification loop already running
   * keeps iterating the old list. The copy is also needed because the initial empty list is
   * immutable. Adding the same listener twice makes it notified twice, and null is ignored.
   */
  public void addModelChangeListener(ModelChangeListener listener) {
      String method = "addModeChangeListener";

      if (listener != null) {
          sLogger.finest(SOURCE_CLASS, method, "adding one model change listener");
          List<ModelChangeListener> newList = new ArrayList<ModelChangeListener>(mModelListeners);
          newList.add(listener);
          mModelListeners = newList;
      }
  }
    
    /**
     * Removes only the first matching entry. A listener that is not registered leaves the list
     * unchanged.
     */
    public void removeModelChangeListener(ModelChangeListener listener) {
        if (listener != null) {
            List<ModelChangeListener> newList = new ArrayList<ModelChangeListener>(mModelListeners);
            newList.remove(listener);
            mModelListeners = newList;
        }
    }
    
    public void addSelectionChangeListener(SelectionChangeListener listener) {
        String method = "addSelectionChangeListener";
        
        if (listener != null) {
            sLogger.finest(SOURCE_CLASS, method, "adding one selection change listener");
            List<SelectionChangeListener> newList =
                new ArrayList<SelectionChangeListener>(mSelectionListeners);
            newList.add(listener);
            mSelectionListeners = newList;
        }
    }
    
    public void removeSelectionChangeListener(SelectionChangeListener listener) {
        if (listener != null) {
            List<SelectionChangeListener> newList = new ArrayList<SelectionChangeListener>(mSelectionListeners);
            newList.remove(listener);
            mSelectionListeners = newList;
        }
    }
  
  public PortletEditorXmlGui getXmlGui() {
    return mEditorGui;
  }
  
  /**
   * Fetched lazily on first call and then cached, separately from the static sLogger.
   */
  public ADFLogger getLogger()
  {
    if(mLogger == null)
      mLogger = PortletDTLogger.getADFLogger();
    
    return mLogger;
  }

  /**
   * Disposes the panel and drops every model and GUI reference. After this, getIdeContext and any
   * model task lose their targets.
   */
  public void dispose() {
    if (mEditorPanel != null) {
      mEditorPanel.dispose();
      mEditorPanel = null;
    }

    mEditorGui = null;
    mXmlView = null;
    mPortletApp = null;
    mSelectedElement = null;
  }
  
  /**
   * Chooses the node to invalidate from the event's change root. A Document root rebuilds the
   * whole PortletApp. An Element root invalidates its matching node, or rebuilds everything when
   * no match exists. Any other node type notifies listeners with the PortletApp and invalidates
   * nothing.
   */
  private void handleModelChanged(XmlModelEvent event) {
      String method = "handleModelChanged";
      XmlElementNode elementChangeRoot;

      Node changeRoot = event.getChangeRoot();
      
      if(sLogger.isFinest())
            sLogger.finest(SOURCE_CLASS, method, "changeRoot is " + changeRoot.getClass());

      if (changeRoot instanceof Document) {
          
          if(sLogger.isFinest())
              sLogger.finest(SOURCE_CLASS, method, "*** changeRoot is Document!");
          
          // set mPortletApp to null so we will rebuild later
          mPortletApp = null;
          // Because mPortletApp was just cleared, this call builds a new wrapper over the current
          // document root.
          elementChangeRoot = getPortletApp();

        // assume that we need to rebuild PortletApp and whole tree, so invalidate root node.
        elementChangeRoot.invalidate();
        notifyModelChanged(elementChangeRoot);
      } else if (changeRoot instanceof Element) {
          Element eventChangeRoot = (Element)changeRoot;
          elementChangeRoot = null;
          
          if(sLogger.isFinest())
          {  
            sLogger.finest(SOURCE_CLASS, method, "eventChangeRoot = " + eventChangeRoot);
            sLogger.finest("*** eventChangeRoot node name is: " + eventChangeRoot.getNodeName() + ", local name is: " + eventChangeRoot.getLocalName());
          }

          if (eventChangeRoot == null) {
              elementChangeRoot = getPortletApp();

          } else {
              // Looks up the wrapper node for the changed Element within the existing PortletApp
              // tree.
              elementChangeRoot =
                      ModelUtils.findXmlElementNode(mXmlView, getPortletApp(), eventChangeRoot);
              if(sLogger.isFinest())
                sLogger.finest(SOURCE_CLASS, method, "elementChangeRoot = " + elementChangeRoot);
              if (elementChangeRoot == null) {
                  sLogger.fine("could not find elementChangeRoot, so refresh PortletApp");
                // not found, most likely the change root is part of an element that has
                // not been refreshed yet, so we will rebuild whole list again
                mPortletApp = null;
                elementChangeRoot = getPortletApp();
              }
          }

          // invalidate the changed node so that it gets rebuilt
          elementChangeRoot.invalidate();
          notifyModelChanged(elementChangeRoot);
      } else {
          notifyModelChanged(getPortletApp());
      }
  
     
  }
  
    /**
     * newElement must be non-null, since toString is called on it after the loop. Callers pass
     * mSelectedElement, which the selection methods fall back to the PortletApp.
     */
    private void notifySelectionChanged(XmlElementNode newElement, XmlElementNode prevElement) {
        String method="notifySelectionChanged";

        sLogger.finest(SOURCE_CLASS, method, "in notifySelectionChanged");
        SelectionChangeEvent event = new SelectionChangeEvent(newElement, prevElement);
        
        for (SelectionChangeListener listener:mSelectionListeners) {
            listener.selectionChanged(event);
        }

        sLogger.finest(SOURCE_CLASS, method, "changed current selection to : " + newElement.toString());
    
    }
    
    private void notifyModelChanged(XmlElementNode elementRoot) {
        ModelChangeEvent event = new ModelChangeEvent(elementRoot);
        for (ModelChangeListener listener : mModelListeners) {
            listener.modelChanged(event);
        }
    }
  
  public boolean isStandalone() {
    return mIsStandalone;
  }

  public XmlElementNode getSelectedElement() {
    return mSelectedElement;
  }

  /**
   * Applies the topic to the IDE's current editor only when that editor is a PortletEditor.
   * Otherwise the call has no effect.
   */
  public void setHelpTopic(String helpTopic){
    EditorManager em = EditorManager.getEditorManager();
    Editor editor = em.getCurrentEditor();
    if(editor instanceof PortletEditor )
      ((PortletEditor) editor).setHelpTopic(helpTopic);
  }


  private static final String SOURCE_CLASS = PortletEditorController.class.getName();
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

  private PortletEditorXmlGui mEditorGui = null;
  private PortletEditorMainPanel mEditorPanel = null;
  private XmlView mXmlView = null;
  private PortletApp mPortletApp = null;
  private XmlElementNode mSelectedElement = null;
  /**
   * True between setSelection pushing a selection into the model and the model's echoing selection
   * event, which handleModelChangeEvent then skips.
   */
  private boolean mIsSettingSelection = false;
  /**
   * Both lists start as immutable empty lists and are only ever replaced, never modified in place.
   */
  private List<ModelChangeListener> mModelListeners = Collections.emptyList();
  private List<SelectionChangeListener> mSelectionListeners = Collections.emptyList();
  private ADFLogger mLogger = null;

  /**
   * Written only by the constructor.
   */
  private boolean mIsStandalone = false;
  
}
