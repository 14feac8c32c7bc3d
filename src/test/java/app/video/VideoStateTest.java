package app.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import model.ButtonElement;

import org.junit.Test;

/** A campaign's sound plays only when its element tree holds no video: the search behind that. */
public class VideoStateTest {

    private static ButtonElement node(String type, ButtonElement... children) {
        ButtonElement element = new ButtonElement();
        element.type = type;
        for (ButtonElement child : children) element.children.add(child);
        return element;
    }

    @Test
    public void aVideoAnywhereInTheTreeIsFound() {
        ButtonElement root = node("CONTAINER", node("TEXT"), node("CONTAINER", node("IMAGE"), node("VIDEO")));
        assertTrue(VideoState.hasVideo(root));
    }

    @Test
    public void treesWithoutAnExactVideoTypeHaveNone() {
        assertFalse(VideoState.hasVideo(node("CONTAINER", node("TEXT"), node("video"))));
        assertFalse(VideoState.hasVideo(null));
    }
}
