package oracle.webcenter.portlet.dt.editor.utils;

import java.awt.Color;
import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.UIManager;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;

/**
 * Class containing commonly used methods and fields for GUI
 */
public final class PortletDTGuiUtils {
  /**
   * One logger is shared by every method here and is created when the class loads, so log output
   * always goes under the component name set in PortletDTLogger.
   */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS =
    PortletDTGuiUtils.class.getName();

  /**
   * Read once when the class loads, so a later look-and-feel change is not reflected in panels
   * that use this color.
   */
  private static Color PANEL_BACKGROUND_COLOR = UIManager.getColor("window");
  
  public static String URL_SEPARATOR  = "/";    //system independent URL separator
  public static String PACKAGE_SEPARATOR = "."; //system independent package separator
  
  private static String JAVA_FILE_EXTENSION = ".java";
  private static String PROPERTIES_FILE_EXTENSION = ".properties";
  private static String XRTS_FILE_EXTENSION = ".xrts";
  
  /**
   * Holds only static helpers and is never instantiated.
   */
  private PortletDTGuiUtils(){}    
  
  /**
   * returns background color to be used for all panels in the GUI
   * so all of them match
   * @return
   */
  public static Color getPanelBackground()
  {
    return PANEL_BACKGROUND_COLOR;
  }

  /**
   * Method which is displaying URLChooser dialog
   * and prompts user to select proper file with ResourceBundle.
   * The filter will be set to show only valid ResourceBundle files.
   *
   * It uses base html root directory as a parent.
   * 
   * example: oracle.webcenter.portlet.dt.editor.resource.PortletEditorBundle.xrts
   *
   * @param initSelection initially selected file
   * @param parent the parent of the chooser which is used to place the dialog on screen
   * @param context the context to find the rootDirectory
   * @return the selected file name, or null if nothing is selected
   */  
  public static String showResourceBundleChooser(String initSelection, JComponent parent, Context context)
  {
    final String method = "showResourceBundleChooser";
    
    String selectedFileName = null;
    String convertedInitSelection = convertFileNameToPath(initSelection);

    // The context must have a workspace with an active project; neither is checked for null here.
    Workspace workspace = context.getWorkspace();
    Project project = workspace.getActiveProject();
    J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
    URL root = j2eeSettings.getHtmlRootDirectory();
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "HTML root is: " + root);
   
    URL[] roots = { root };
    // The initial selection is turned from package form into a path relative to the HTML root,
    // e.g. a.b.Common.properties becomes a/b/Common.properties.
    URL initSelectionURL = URLFactory.newURL(root, convertedInitSelection);
    URLChooser chooser = new URLChooser(roots, initSelectionURL);

    // These extensions match the ones convertFileNameToPath and getFormattedFileNameFromURL
    // recognize.
    DefaultURLFilter filter = new DefaultURLFilter("Resource Bundles",
                                                   new String[]{".properties", ".xrts", ".java"});
    // Removing the default filters leaves the resource bundle filter as the only one offered.
    chooser.clearChooseableURLFilters();
    chooser.setURLFilter(filter);
    
    if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
    {
      URL selectedURL = chooser.getSelectedURL();
        if(sLogger.isFinest())
          sLogger.finest(SOURCE_CLASS, method, "selectedURL is: " + selectedURL);
      // If the URL cannot be converted to a file, the exception is swallowed and null is returned,
      // as if nothing had been chosen.
      try
      {
        File file = new File(selectedURL.toURI());
        if (selectedURL != null)
        {
          // The plain file path is the fallback when no path relative to the HTML root can be
          // formed.
          selectedFileName = file.getPath();
          //lets try prepare reformatted one
          String reformattedFileName = getFormattedFileNameFromURL(root, selectedURL);
          if(reformattedFileName != null)
            selectedFileName = reformattedFileName;
        }
      }
      catch (Throwable e)
      {
        // do nothing
      }
    }
    else
    {
      sLogger.finest(SOURCE_CLASS, method, "nothing is selected");
    }
    return selectedFileName;
  }  
  
  
  /**
   * Method creating full URL java file based on baseURL and packageName and className
   * 
   * baseURL = file:/C:/work/Project/common/
   * packageName = oracle.webcenter.portlet.bync.ebiz
   * className = Url
   * returns file:/C:/work/Project/common/oracle/webcenter/portlet/bync/ebiz/Url.java
   */
  public static URL getAbsoluteJavaSourceFileURL(URL baseUrl, String packageName, String className)
  {
    // A null base or an empty package or class name gives null rather than a partial URL.
    if(baseUrl == null ||
         packageName == null || packageName.length() == 0 ||
         className == null || className.length() == 0)
      return null;
    
    // String.replace treats both arguments as literal text, not as a regex, so each '.' is
    // replaced as is.
    String reformattedPackageName = packageName.replace(PortletDTGuiUtils.PACKAGE_SEPARATOR,
                                                        PortletDTGuiUtils.URL_SEPARATOR);
    StringBuffer relativePath = new StringBuffer();
    relativePath.append(reformattedPackageName);
    relativePath.append(PortletDTGuiUtils.URL_SEPARATOR);
    relativePath.append(className);
    relativePath.append(JAVA_FILE_EXTENSION);
    
    return URLFactory.newURL(baseUrl, relativePath.toString());
  }
  
  
  /**
   * Helper method returning formatted filename in case of java it is package+class
   * and in case of properties like oracle/webcenter/bync/ebiz/resource/Common.properties is 
   * changed to oracle.webcenter.bync.ebiz.resource.Common.properties
   * @param baseUrl
   * @param childUrl
   * @return
   */
  private static String getFormattedFileNameFromURL(URL baseUrl, URL childUrl)
  {
    final String method = "getFormattedFileNameFromURL";
    
    if(sLogger.isFinest())
    {
      sLogger.finest(SOURCE_CLASS, method, "baseUrl = " + baseUrl);
      sLogger.finest(SOURCE_CLASS, method, "childUrl = " + childUrl);
    }
    
    // A null relative spec makes this method return null, so the caller keeps the absolute file
    // path.
    String relativePath = URLFileSystem.toRelativeSpec(childUrl, baseUrl); 
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "relativePath = " + relativePath);

    String reformattedPath = null;
    if(relativePath != null)
    {
      //convert this to package
      if(relativePath.toLowerCase().endsWith(JAVA_FILE_EXTENSION))
      {
        sLogger.finest(SOURCE_CLASS, method, "this is a java file");
        relativePath = relativePath.substring(0, relativePath.length()-JAVA_FILE_EXTENSION.length());
      }

      // Only a Java file loses its extension: oracle/x/Url.java gives oracle.x.Url, while
      // oracle/x/Common.properties gives oracle.x.Common.properties.
      reformattedPath = relativePath.replace(PortletDTGuiUtils.URL_SEPARATOR,
                                                  PortletDTGuiUtils.PACKAGE_SEPARATOR);
    }
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "reformattedPath is " + reformattedPath);
      
    return reformattedPath;
  }  


  /**
   * Converts fileName to a path which can be used in URL.
   * A properties or xrts file keeps its extension, any other name gets .java appended.
   * For example oracle.webcenter.deployment.wizard.ebiz.Common.properties will be changed to
   * oracle/webcenter/deployment/wizard/ebiz/Common.properties
   * @param fileName
   * @return
   */
  private static String convertFileNameToPath(String fileName)
  {
    final String method = "convertFileNameToPath";
    
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "fileName="+fileName);

    if(fileName == null)
      return null;
    
    String fileExtension = null;
    // Only .properties and .xrts are recognized, ignoring case. Any other name, including one that
    // already ends in .java, gets .java appended, so a.b.Url becomes a/b/Url.java.
    if(fileName.toLowerCase().endsWith(PROPERTIES_FILE_EXTENSION))
    {
      fileExtension = PROPERTIES_FILE_EXTENSION;
      fileName = fileName.substring(0, fileName.length()-PROPERTIES_FILE_EXTENSION.length());
    }
    else if(fileName.toLowerCase().endsWith(XRTS_FILE_EXTENSION))
    {
      fileExtension = XRTS_FILE_EXTENSION;
      fileName = fileName.substring(0, fileName.length()-XRTS_FILE_EXTENSION.length());
    }
    else
      fileExtension = JAVA_FILE_EXTENSION;
    
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "fileName seperated to fileName="+fileName+
                     ", fileExtension="+fileExtension);

    // The extension was removed first so that its own dot is not turned into a slash.
    fileName = fileName.replace(PACKAGE_SEPARATOR, URL_SEPARATOR);
    fileName = fileName.concat(fileExtension);
    
    if(sLogger.isFinest())
      sLogger.finest(SOURCE_CLASS, method, "after all manipulations, fileName = " + fileName);
    
    return fileName;
  }

  
  /**
   * Method validating the name of the itemClass given by the user
   * @param context the context to check against the given project
   * @param javaClassName the className to be validated
   * @return the validation result which indicates success or an error type
   */
  public static ValidationResult validateJavaClassName(Context context, String javaClassName,boolean allowEmptyClassName)
  {
    final String method = "validateJavaClassName";
    ValidationResult result = ValidationResult.SUCCESS;

    // if there is no context, the current project cannot be found
    if (context == null)
    {
      // this is an unexpected error, so instead of returning the SUCCESS state as below
      // we fail to ensure that the unexpected error is detected
      result = 
          new ValidationResult(ValidationResult.Type.error, "ERROR_INVALID_CLASS_NAME", null);
      return result;
    }
    
    // An empty name passes only when allowed. Otherwise a null or blank name goes to the lookup
    // and ends in the same error.
    if(allowEmptyClassName && ( javaClassName == null || javaClassName.trim().isEmpty() )){
          return result;
        }     

    try
    {
      JavaManager javaManager = JavaManager.getInstance(context.getProject());
      JavaClass javaclass = javaManager.getClass(javaClassName);
      
      if(sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method, "javaClassName = " + javaClassName +
                                             ", javaclass = " + javaclass);
      
      if (javaclass == null)
      {
        result = 
          new ValidationResult(ValidationResult.Type.error, "ERROR_INVALID_CLASS_NAME",
                               new Object[]{javaClassName});
      }
    }
    catch (Throwable t)
    {
      if(sLogger.isFine())
        sLogger.fine(SOURCE_CLASS, method, "failed to validate "+javaClassName+" due to "+t.getClass());
      
      result = 
          new ValidationResult(ValidationResult.Type.error, "ERROR_INVALID_CLASS_NAME",
                               new Object[]{javaClassName});
    }
    return result;
  }
  
  /**
   * checks if the given javaClassname is already exists then an error is returned
   * @param context
   * @param javaClassName
   * @return
   */
  public static ValidationResult checkJavaClassExists(Context context, String javaClassName)
  {
    final String method = "checkJavaClassExists";
    ValidationResult result = ValidationResult.SUCCESS;

    // if there is no context, the current project cannot be found
    if (context == null)
    {
      // A missing context is treated as success here, unlike validateJavaClassName, which reports
      // it as an error.
      return result;
    }
    
    try
    {
      JavaManager javaManager = JavaManager.getInstance(context.getProject());
      JavaClass javaclass = javaManager.getClass(javaClassName);
      
      if(sLogger.isFinest())
        sLogger.finest(SOURCE_CLASS, method, "javaClassName = " + javaClassName +
                                             ", javaclass = " + javaclass);
      
      if (javaclass != null)
      {
        result = 
          new ValidationResult(ValidationResult.Type.error, "CLASS_ALREADY_EXISTS",
                               new Object[]{javaClassName});
      }
    }
    catch (Throwable t)
    {
      if(sLogger.isFine())
        sLogger.fine(SOURCE_CLASS, method, "failed to check "+javaClassName+" due to "+t.getClass());
      
      result = 
          new ValidationResult(ValidationResult.Type.error, "ERROR_INVALID_CLASS_NAME",
                               new Object[]{javaClassName});
    }
    return result;
  }
  
  /**
   * validates the name for valid characters
   * @param context
   * @param name
   * @return
   */
  public static ValidationResult validateName(Context context, String name)
  {
    final String method = "checkJavaClassExists";
    ValidationResult result = ValidationResult.SUCCESS;

    // if there is no context, the current project cannot be found
    if (context == null)
    {
      // A missing context, null or empty name counts as valid.
      return result;
    }
    
    if(name == null || name.isEmpty())
      return result;
    
    // a letter first, then letters, digits, '_', '.', ':' or '-'
    String regx = "^[a-zA-Z]+[a-zA-Z0-9_.:-]*$";
    
    // The pattern is anchored at both ends, so find() only succeeds when the whole name matches.
    // Inside the brackets '.' is a literal dot.
    Pattern pat = Pattern.compile(regx);
    Matcher mat = pat.matcher(name);
    if(!mat.find())
    {
      result =
        new ValidationResult(ValidationResult.Type.error, "ERROR_INVALID_CHARACTER_IN_NAME",
                               new Object[]{name});
    }
    
    return result;
  }
}
