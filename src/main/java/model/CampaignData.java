package model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * What a campaign shows and where: its ids and types, its element tree (root) and media, the close
 * button, the screen, page and element it is anchored to, the overlay button, badge and position,
 * sound and vibration, the events that refresh it, and the user's answers kept for it.
 */
public final class CampaignData {
    /** Types shown over an element of the screen, found through the view loader. */
    public static final HashSet<String> ALWAYS_LOADED_TYPES =
            new HashSet<>(Arrays.asList("COACHMARK", "BADGE", "TOOLTIP", "SPOTLIGHT", "BANNER"));
    /** Types whose element is searched for again when the screen changes. */
    public static final HashSet<String> SPECIAL_TYPES = ALWAYS_LOADED_TYPES;

    public String id = "";
    public String campaignId;
    public String flowId;
    public String stepId;
    public String type = "";
    public String campaignType = "";
    public String layoutType = "";
    public String templateName;
    public boolean active;
    public boolean enabled;
    public ButtonElement root = new ButtonElement();
    public ButtonElement media;
    public String url = "";
    public String action;
    public String actionLink;
    public int actionType;
    public boolean showCloseButton;
    public String closeButtonColor = "";
    public float closeButtonSize;
    public float closeButtonPadding;
    public int delaySeconds;
    public String screenName;
    public String screenId;
    public List<String> screens = new ArrayList<>();
    public String fragmentId;
    public String elementId = "";
    public ArrayList<String> pageIds = new ArrayList<>();
    public JSONArray marginFilter;
    public float visibilityThreshold;
    public Element element;
    public Button button;
    public CampaignData slide;
    public BadgeStyle badgeStyle;
    public Position position;
    public String soundUrl = "";
    public boolean soundDisabled;
    public boolean loopSound;
    public VibrationConfig vibration;
    public List<String> eventNames = new ArrayList<>();
    public HashMap<String, String> attributes = new HashMap<>();
    public HashMap<String, String> userAttributes = new HashMap<>();
    public List<String> requiredProperties = new ArrayList<>();
    public Boolean pendingDownload;

    /** The screen element a campaign is anchored to. */
    public static final class Element {
        public String viewId;
        public String viewTag;
    }

    /** The overlay's button: its texts (elements), its place on screen, and what it sends. */
    public static final class Button {
        public ArrayList<ButtonElement> elements = new ArrayList<>();
        public float x;
        public float y;
        public String buttonId;
        public String actionType;
        public String payload;
        public String platform;
        public TextElement textElement;
    }

    /** A badge's offsets (dp), its longest count and its colours. */
    public static final class BadgeStyle {
        public Integer horizontalOffset = 0;
        public Integer verticalOffset = 0;
        public String maxCharacterCount = "";
        public Colors colors = new Colors();

        public static final class Colors {
            public String backgroundColor = "";
            public String textColor = "";
        }
    }

    /** Where a floating campaign sits: START or END, TOP or BOTTOM. */
    public static final class Position {
        public String horizontalAlign = "END";
        public String verticalAlign = "BOTTOM";
    }
}
