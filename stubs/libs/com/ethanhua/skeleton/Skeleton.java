/*
 * Stand-in for Skeleton (com.ethanhua.skeleton.Skeleton), not served by Maven Central:
 * entry point that binds a placeholder screen to a RecyclerView.
 */
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    private Skeleton() {
    }

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
