/*
 * Lottie result listener for a CloudItemViewHolder: each LottieComposition it receives is wrapped
 * in a new f7.t_2, which is then set as the image drawable of one of the holder's icons, chosen by
 * classId.
 */
package app.filebrowser;

public final class DrawableResultCallback implements com.airbnb.lottie.LottieListener {
    public final int classId;
    public final CloudItemViewHolder holder;

    public DrawableResultCallback(CloudItemViewHolder cloudItemViewHolder, int classId) {
        this.classId = classId;
        this.holder = cloudItemViewHolder;
    }

    @Override
    public final void onResult(Object obj) {
        int id = this.classId;
        com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) obj;
        // classId 0 targets the sync status icon and every other id targets the offline icon; both
        // branches prepare the f7.t_2 with the same g, o(-1), e() calls before setting it.
        switch (id) {
            case 0: {
                f7.t_2 animationDrawable = new f7.t_2();
                animationDrawable.g(composition);
                animationDrawable.o(-1);
                animationDrawable.e();
                this.holder.getSyncStatusIcon().setImageDrawable(animationDrawable);
                return;
            }
            default: {
                f7.t_2 animationDrawable = new f7.t_2();
                animationDrawable.g(composition);
                animationDrawable.o(-1);
                animationDrawable.e();
                this.holder.getOfflineIcon().setImageDrawable(animationDrawable);
                return;
            }
        }
    }
}
