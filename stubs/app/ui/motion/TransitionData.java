// Stand-in for Compose's TransitionData under a given name: the fade and slide of an enter or exit
// transition, each absent when unused.
package app.ui.motion;

public final class TransitionData {
    public final FadeSpec fade;
    public final SlideSpec slide;

    public TransitionData(FadeSpec fade, SlideSpec slide) {
        this.fade = fade;
        this.slide = slide;
    }
}
