/*
 * Stand-in for BadgeView (q.rorbin.badgeview.Badge), not served by Maven Central: a number badge
 * bound to a target view.
 */
package q.rorbin.badgeview;

/**
 * Only setBadgeNumber is declared here, while the library's Badge also declares setBadgeText and
 * more.
 */
public interface Badge {
    /** Shows the number (over 99 as "99+", negative as a dot); 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);
}
