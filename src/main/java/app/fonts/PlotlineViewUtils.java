/*
 * Static helpers that locate on-screen targets for the insights SDK. The fragment helpers flatten
 * the fragment list into a depth-first list of visible fragments and turn it into name and
 * rectangle pairs, which isOverlapped uses to tell whether a later fragment covers a view.
 * findViewByTagOrName resolves a target string to a view by trying view tags, a React Native id
 * tag, a content-description prefix, or a resource id name, depending on sdkType. The JSON helpers
 * convert arrays to collections and trim long property values.
 */
package app.fonts;

import android.app.Activity;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.e0_2;
import androidx.fragment.app.Fragment;

import app.video.DimenUtils;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlotlineViewUtils {
    /**
     * Returns "PL-" plus 12 random letters or digits, with a dash after every four, for example
     * PL-AB12-CD34-EF56, which is 17 characters long.
     */
    public static String generateRandomId() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        builder.append("PL-");
        String key = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 12; i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append('-');
            }
            builder.append(key.charAt(random.nextInt(key.length())));
        }
        return builder.toString();
    }

    /**
     * A null array gives an empty list; entries that getString rejects are skipped after printing
     * the stack trace.
     */
    public static ArrayList<String> jsonToList(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Same as jsonToList, but duplicates collapse into one entry.
     */
    public static HashSet<String> jsonToSet(JSONArray jsonArray) {
        HashSet<String> shouldTriggerIds = new HashSet<>();
        if (jsonArray == null) {
            return shouldTriggerIds;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                shouldTriggerIds.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return shouldTriggerIds;
    }

    /**
     * Forwards the event and its properties to InsightsManager.trackEvent.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        so.plotline.insights.InsightsManager.trackEvent(eventName, properties);
        so.plotline.insights.InsightsManager.getInstance().getClass();
        so.plotline.insights.InsightsManager.getInstance().getClass();
    }

    /**
     * When the flag is off, the list from getFragments() is returned as is. Otherwise each fragment is
     * followed depth first by its visible descendants. An exception stops the walk and returns
     * what was gathered.
     */
    public static ArrayList<Fragment> getVisibleFragments() {
        if (!so.plotline.insights.InsightsManager.getInstance().isInitialized) {
            return so.plotline.insights.InsightsManager.getInstance().getFragments();
        }
        ArrayList<Fragment> ret = new ArrayList<>();
        try {
            // Each top-level fragment comes first, followed by its visible descendants, so parents
            // always precede their children in the list.
            for(Fragment frag : (ArrayList<Fragment>) so.plotline.insights.InsightsManager.getInstance().getFragments()) {
                ret.add(frag);
                ret.addAll(collectChildFragments(frag));
            }
        } catch (Exception ignored) { ignored.printStackTrace(); }
        return ret;
    }

    /**
     * Recurses only into fragments that are visible and have a view. Children are added whatever
     * their own visibility, but a hidden child contributes none of its descendants.
     */
    public static ArrayList<Fragment> collectChildFragments(Fragment f) {
        ArrayList<Fragment> ret = new ArrayList<>();
        if (f != null && f.isVisible() && f.getView() != null) {
            if(f.getChildFragmentManager() == null) return new ArrayList<>();
            for (Fragment frag : f.getChildFragmentManager().getFragments()) {
                ret.add(frag);
                ret.addAll(collectChildFragments(frag));
            }
        }
        return ret;
    }

    /**
     * Produces one pair of simple class name and screen rectangle for each fragment that is
     * visible and attached to a window. A fragment whose check throws is skipped, so the list can
     * be shorter than the fragment list.
     */
    public static ArrayList<Pair<String, RectF>> getVisibleFragmentRects() {
        ArrayList<Fragment> fragList = getVisibleFragments();
        ArrayList<Pair<String, RectF>> list = new ArrayList<>();
        for (Fragment frag : fragList) {
            try {
                if (frag.isVisible() && (frag.getView() != null & frag.getView().getWindowToken() != null)) {
                    String name = frag.getClass().getSimpleName();
                    RectF rect = DimenUtils.getViewRect(frag.getView());
                    list.add(new Pair<>(name, rect));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Walks the pairs from last to first and stops at the first one named currentFragmentName.
     * Only fragments listed after the view's own fragment are treated as lying on top of it. With
     * the list [Home, Sheet] and current Home, only Sheet's rectangle is tested; if
     * currentFragmentName is null, every fragment is tested.
     */
    public static boolean isOverlapped(View view, String currentFragmentName, ArrayList<Pair<String, RectF>> visibleFragments) {
        for (int i = visibleFragments.size() - 1; i >= 0; i--) {
            Pair<String, RectF> fragmentRectPair = visibleFragments.get(i);
            if (currentFragmentName != null && currentFragmentName.equals(fragmentRectPair.first)) {
                break;
            }
            // The rectangle is rebuilt on each pass because RectF.intersect overwrites it with the
            // intersection.
            RectF clickViewRect = DimenUtils.getViewRect(view);
            RectF frameViewRect = fragmentRectPair.second;
            if (clickViewRect.intersect(frameViewRect)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Utility to find a view by tagname or resoruce id
     */
    public static View findViewByTagOrName(final Activity activity, View nativeRoot, String viewTag) {
        if (nativeRoot == null || activity == null || viewTag == null) return null;
        View clickView;
        e0_2.Y();
        try {
            // For React Native, the lookup is a plain tag match, then a walk for the native id
            // tag. Content descriptions and resource names are not tried on this path.
            if (so.plotline.insights.InsightsManager.getInstance().sdkType != null && so.plotline.insights.InsightsManager.getInstance().sdkType.equals("REACT_NATIVE")) {
                clickView = nativeRoot.findViewWithTag(viewTag);
                Objects.toString(clickView);
                e0_2.Y();
                if (clickView != null) return clickView;

                // Check if view matches any native id props
                clickView = findViewByNativeTag(nativeRoot, viewTag);
            } else {
                clickView = nativeRoot.findViewWithTag(viewTag);
                if (clickView != null) return clickView;

                // A target such as "CD_Home" searches content descriptions for "Home" and accepts
                // only a bottom navigation item or a tab view; any other match falls through to
                // the resource id lookup.
                if (viewTag.startsWith("CD_") && viewTag.length() > 3) {
                    String text = viewTag.substring(3);
                    ArrayList<View> list = new ArrayList<>();
                    nativeRoot.findViewsWithText(list, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                    if (list.size() > 0) {
                        for (View view : list) {
                            if (view instanceof BottomNavigationItemView
                                    || view instanceof TabLayout.TabView) {
                                return view;
                            }
                        }
                    }
                }

                // The target is treated as an id resource name in the app package; an unknown name
                // gives 0.
                int resId = activity.getResources().getIdentifier(viewTag, "id", activity.getPackageName());
                clickView = findVisibleViewById(resId, nativeRoot);
            }
        } catch (Exception e) {
            clickView = null;
            e.printStackTrace();
        }
        return clickView;
    }

    /**
     * Caches the id resource for the native tag key after the first lookup; 0 is stored if that
     * lookup throws.
     */
    public static Integer viewTagId;

    public static String getNativeViewTag(View v) {
        if (viewTagId == null) {
            try {
                viewTagId = v.getResources().getIdentifier("view_tag_native_id", "id", v.getContext().getPackageName());
                e0_2.Y();
            } catch (Exception e) {
                e.printStackTrace();
                viewTagId = 0;
            }
        }
        String tag = null;
        if (viewTagId != null) {
            // Only String tags count; any other tag object gives null.
            Object obj = v.getTag(viewTagId);
            if (obj instanceof String) {
                tag = obj.toString();
            }
        }
        return tag;
    }

    /**
     * Depth-first, pre-order search: the root is checked before its children, and the first match
     * in child order wins.
     */
    public static View findViewByNativeTag(View root, String tag) {
        String nativeId = getNativeViewTag(root);
        if (nativeId != null && nativeId.equals(tag)) {
            return root;
        }

        if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = findViewByNativeTag(vg.getChildAt(i), tag);
                if (child != null) return child;
            }
        }
        return null;
    }

    /**
     * A view whose id matches but is not visible to the user is passed over, and the search
     * continues into its children. If reading accessibility info throws, the view counts as not
     * visible.
     */
    public static View findVisibleViewById(int resId, View v) {
        if (v.getId() == resId) {
            boolean isVisible = false;
            try {
                // The obtained node is recycled after use so it goes back to the pool.
                AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                v.onInitializeAccessibilityNodeInfo(nodeInfo);
                isVisible = nodeInfo.isVisibleToUser();
                nodeInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisible) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View maybeFoundView = findVisibleViewById(resId, viewGroup.getChildAt(i));
                if (maybeFoundView != null) return maybeFoundView;
            }
        }
        return null;
    }


    /**
     * Copies every key whose value, read as a string, is at most 200 characters long. The original
     * value object is kept, so a number stays a number. A nested object or array is measured by
     * its JSON text, so a long one is dropped. If iteration fails, an empty object is returned.
     */
    public static JSONObject filterShortStrings(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        JSONObject filteredJSON;
        try {
            filteredJSON = new JSONObject();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // Retrieve the value associated with the key
                    String value = jsonObject.getString(key);

                    // Skip values longer than 200 characters
                    if (value.length() > 200) continue;

                    filteredJSON.put(key, jsonObject.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return new JSONObject();
        }

        // Return the filtered JSONObject
        return filteredJSON;
    }
}
