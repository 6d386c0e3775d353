/*
 * Stand-in for the host IDE: the model of one XML file, a namespace-aware JDK DOM. Transactions
 * change it, write it back to its file and then send one XmlModelEvent to every GUI open on it.
 * The DOM's mutation events tell which nodes a transaction changed.
 */
package oracle.bali.xml.model;

import java.io.File;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

public class XmlModel extends AbstractModel {
  private static final Map<URL, XmlModel> sModels = new HashMap<>();

  private final URL mURL;
  private final Document mDocument;
  private final Selection mSelection = new Selection();
  private final List<Consumer<XmlModelEvent>> mListeners = new CopyOnWriteArrayList<>();
  private int mDepth;
  private boolean mDomChanged;
  private boolean mSelectionChanged;
  private Node mChangeRoot;

  private XmlModel(URL url) throws Exception {
    mURL = url;
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    mDocument = factory.newDocumentBuilder().parse(new File(url.toURI()));
    EventListener changes = this::domChanged;
    for (String type : new String[] { "DOMNodeInserted", "DOMNodeRemoved", "DOMCharacterDataModified",
                                      "DOMAttrModified" }) {
      ((EventTarget) mDocument).addEventListener(type, changes, true);
    }
  }

  /** The one model of the file at url, loaded on first use. */
  public static synchronized XmlModel getModel(URL url) {
    return sModels.computeIfAbsent(url, u -> {
      try {
        return new XmlModel(u);
      } catch (Exception e) {
        throw new IllegalStateException("cannot load " + u, e);
      }
    });
  }

  public Document getDocument() {
    return mDocument;
  }

  public Selection getSelection() {
    return mSelection;
  }

  public XmlModel getXmlModel() {
    return this;
  }

  /** Makes a view of this model with the factory, for the usage. */
  public XmlView createView(XmlViewFactory factory, XmlUsage usage) {
    XmlView view = factory.createView(this, usage);
    view.mModel = this;
    return view;
  }

  public void addListener(Consumer<XmlModelEvent> listener) {
    mListeners.add(listener);
  }

  public void removeListener(Consumer<XmlModelEvent> listener) {
    mListeners.remove(listener);
  }

  /**
   * Runs work as a transaction. When the outermost transaction ends, a DOM change is written to the
   * file, and one event reports it with its change root and, when asked, a selection change.
   */
  public void runTransaction(Runnable work, boolean selectionChange) throws Exception {
    mDepth++;
    mSelectionChanged |= selectionChange;
    try {
      work.run();
    } finally {
      if (--mDepth == 0) {
        endTransaction();
      }
    }
  }

  private void endTransaction() throws Exception {
    boolean domChanged = mDomChanged;
    boolean selectionChanged = mSelectionChanged;
    Node changeRoot = mChangeRoot == null ? mDocument : mChangeRoot;
    mDomChanged = false;
    mSelectionChanged = false;
    mChangeRoot = null;
    if (!domChanged && !selectionChanged) {
      return;
    }
    if (domChanged) {
      // The file is written indented anew, so inserted elements line up with the others.
      Document copy = (Document) mDocument.cloneNode(true);
      dropIndentation(copy.getDocumentElement());
      Transformer out = TransformerFactory.newInstance().newTransformer();
      out.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      out.setOutputProperty(OutputKeys.INDENT, "yes");
      out.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      try (Writer file = Files.newBufferedWriter(Path.of(mURL.toURI()))) {
        file.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        out.transform(new DOMSource(copy), new StreamResult(file));
      }
    }
    XmlModelEvent event = new XmlModelEvent(domChanged, selectionChanged, changeRoot);
    for (Consumer<XmlModelEvent> listener : mListeners) {
      listener.accept(event);
    }
  }

  /**
   * Removes the white space that stands between child elements, in element and its descendants;
   * the text of an element without child elements stays as it is.
   */
  private static void dropIndentation(Node element) {
    List<Node> blanks = new ArrayList<>();
    boolean hasElements = false;
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        hasElements = true;
        dropIndentation(n);
      } else if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().isBlank()) {
        blanks.add(n);
      }
    }
    if (hasElements) {
      blanks.forEach(element::removeChild);
    }
  }

  /** An inserted or removed node changes its parent, text its element, an attribute its owner. */
  private void domChanged(Event event) {
    if (mDepth == 0) {
      return;
    }
    Node changed = (Node) event.getTarget();
    if (event instanceof MutationEvent && ((MutationEvent) event).getRelatedNode() != null
        && !(((MutationEvent) event).getRelatedNode() instanceof Attr)) {
      changed = ((MutationEvent) event).getRelatedNode();
    } else if (changed.getNodeType() != Node.ELEMENT_NODE) {
      changed = changed.getParentNode();
    }
    mDomChanged = true;
    mChangeRoot = mChangeRoot == null ? changed : commonAncestor(mChangeRoot, changed);
  }

  private Node commonAncestor(Node a, Node b) {
    Set<Node> ancestors = Collections.newSetFromMap(new IdentityHashMap<>());
    for (Node n = a; n != null; n = n.getParentNode()) {
      ancestors.add(n);
    }
    for (Node n = b; n != null; n = n.getParentNode()) {
      if (ancestors.contains(n)) {
        return n;
      }
    }
    return mDocument;
  }
}
