/*
 * Round-trips the User model through JsonUtil and checks that empty or malformed input gives null
 * instead of an exception.
 */
package com.miratia.dhanushGame.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.miratia.dhanushGame.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    @Test
    public void objectGoesToJsonAndBack() {
        User user = (User) JsonUtil.jsonToObject("{\"refCode\":\"RAVI42\"}", User.class);
        String json = JsonUtil.objectToJson(user);
        // objectToJson pretty-prints, with a two-space indent and " : " between key and value.
        assertEquals("{\n  \"refCode\" : \"RAVI42\"\n}", json);
        assertEquals("RAVI42", ((User) JsonUtil.jsonToObject(json, User.class)).getRefCode());
    }

    @Test
    public void jsonToListReadsEachItem() {
        List users = JsonUtil.jsonToList("[{\"refCode\":\"A1\"},{\"refCode\":\"B2\"}]", User.class);
        assertEquals("B2", ((User) users.get(1)).getRefCode());
    }

    @Test
    public void emptyOrBrokenJsonGivesNull() {
        assertNull(JsonUtil.jsonToObject("", User.class));
        assertNull(JsonUtil.jsonToList("", User.class));
        assertNull(JsonUtil.jsonToObject("{refCode", User.class));
        // "{}" is an object, not an array, so jsonToList gives null for it too.
        assertNull(JsonUtil.jsonToList("{}", User.class));
    }
}
