package oracle.webcenter.portlet.dt.editor.component;

import java.util.logging.Level;

import javax.swing.JList;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.model.PublicRenderParameter;
import oracle.webcenter.portlet.dt.editor.panel.ParameterListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Lists public render parameters from a ParameterListModel and lets other code select one by the
 * parameter itself. setSelectedParam asks the model for the parameter's index and selects it
 * through setSelectedIndex, which logs at finest level before handing over to JList.
 */
public class ParameterList extends JList {

  public ParameterList(ParameterListPanel panel, 
                       ParameterListModel model) {
      mPanel = panel;
      mModel = model;
      setModel(model);
  }
  
  public void setSelectedIndex(int index) {
      final String method = "setSelectedIndex";
      if (sLogger.isFinest()) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "index = " + index);
      }
      super.setSelectedIndex(index);
  }

  public void setSelectedParam(PublicRenderParameter selection) {
      final String method = "setSelectedParam";
      if (sLogger.isFinest()) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selection is: " + selection);
      }
      // A missing model, or a parameter the model reports with a negative index, leaves the
      // current selection unchanged.
      if (mModel == null) return;
      int index = mModel.getIndexForParam(selection);
      if (sLogger.isFinest()) {
          sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "selected index = " + index);
      }
      if (index >= 0) {
          setSelectedIndex(index);
      }
  }


  
  private ParameterListPanel mPanel;
  private ParameterListModel mModel;
  
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = ParameterList.class.getName();
}
