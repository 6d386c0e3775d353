/*
 * Stand-in for the host IDE: names one help topic by its id.
 */
package oracle.ide.help;

public class HelpInfo {
  private final String mTopicId;

  public HelpInfo(String topicId) {
    mTopicId = topicId;
  }

  public String getTopicId() {
    return mTopicId;
  }
}
