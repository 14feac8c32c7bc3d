package sharemodel;

import android.net.Uri;

import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app2.helperPackages.share.enums.EShareType;

/**
 * What one share sends: text, an optional title and file, its MIME type and the app it goes to.
 */
public class ShareContent {
    public String text;
    public String title;
    public Uri uri;
    public EShareType type = EShareType.Image;
    public EShareAppType target = EShareAppType.WhatsApp;
}
