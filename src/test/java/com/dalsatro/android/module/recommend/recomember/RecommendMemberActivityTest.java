/*
 * Checks that the invited-members list shows a member whose inviter_id points at the logged-in
 * member, with the name and registration time on that member's row.
 */
package com.dalsatro.android.module.recommend.recomember;

import com.dalsatro.android.MemberTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendMemberActivityTest extends MemberTestCase {

    @Test
    public void listsTheInvitedMembers() {
        loginAsTester();
        // Setting inviter_id to 1 makes this member an invitee of the logged-in member, the same
        // link the commission fixture uses.
        server.memberByName("alice").inviter_id = 1;
        RecommendMemberActivity screen = Robolectric.buildActivity(RecommendMemberActivity.class).setup().get();
        waitFor(() -> screen.adapter.getData().size() == 1 && screen.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("alice", screen.adapter.getItem(0).getMember_name());
        assertTrue(texts(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView).contains("注册时间:2023-11-15 06:15"));
    }
}
