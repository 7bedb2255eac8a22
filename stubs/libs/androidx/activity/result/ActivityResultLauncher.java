/*
 * Stand-in for the androidx.activity 1.2 class that PictureSelector's forResult overloads name in
 * their signatures. This build carries androidx.activity 1.0, which lacks it; the app never
 * calls those overloads.
 */
package androidx.activity.result;

/**
 * Empty here, unlike androidx, whose launcher declares launch and unregister.
 */
public abstract class ActivityResultLauncher<I> {
}
