package model;

import org.json.JSONArray;

/**
 * One question of a plotline survey (study): its type, texts, image or media, options, the actions its
 * answers lead to and, for rating questions, the scale, its ends and their colours.
 */
public final class Question {
    public String id;
    public String type;
    public String key;
    public String title;
    public String description;
    public String buttonText;
    public String hint;
    public String imageUrl;
    public String imageSize;
    public JSONArray options;
    public JSONArray scale;
    public int leftValue;
    public int rightValue;
    public String lowLabel;
    public String highLabel;
    public String lowColor;
    public String midColor;
    public String highColor;
    public boolean colorCoded;
    public int rangeStart;
    public Integer rangeEnd;
    public ButtonElement media;
    public JSONArray actions;
}
