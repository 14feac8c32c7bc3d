package shareapi;

import sharemodel.ShareContent;

/**
 * Hands content to another app; false when nothing was started.
 */
public interface ShareHandler {
    boolean share(ShareContent content);
}
