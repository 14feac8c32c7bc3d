// Stand-in for an outside library's sheet view (no served jar holds it).
package sheet;

/** Hosts sheets; a SheetView keeps the state it was last set to (4 is collapsed). */
public class SheetHost {
    public static class SheetView {
        public static int classInitToken;
        private int state;

        public void updateState(int state) {
            this.state = state;
        }
    }
}
