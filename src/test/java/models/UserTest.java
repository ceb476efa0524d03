package models;

import static org.junit.Assert.*;
import static play.test.Helpers.*;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.PersistenceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import play.test.FakeApplication;

/**
 * Each test gets a fresh in-memory database that is started before it and stopped after it, so
 * rows saved in one test never reach another.
 */
public class UserTest {

    private FakeApplication app;

    @Before
    public void startApp() {
        app = fakeApplication(inMemoryDatabase());
        start(app);
    }

    @After
    public void stopApp() {
        stop(app);
    }

    /**
     * Builds and persists a user in one step and returns the saved instance.
     */
    private static User saved(String username, String password) {
        User user = new User();
        user.setUsername(username);
        user.setPassword(password);
        user.save();
        return user;
    }

    /**
     * Passes only if the save throws PersistenceException; if the save returns normally, fail
     * names the username that was stored.
     */
    private static void assertRefused(String username) {
        try {
            saved(username, "pw");
            fail("saved " + username);
        } catch (PersistenceException expected) {
        }
    }

    @Test
    public void savesUsersAndRefusesTakenOrMissingUsername() {
        saved("alice", "a");
        saved("bob", "b");
        assertEquals(2, User.find.findRowCount());
        // A second "alice" and a null username are both refused; the count stays at 2, so neither
        // refused save left a row behind.
        assertRefused("alice");
        assertRefused(null);
        assertEquals(2, User.find.findRowCount());
    }

    @Test
    public void findsUserByUsername() {
        saved("alice", "a");
        saved("bob", "b");
        User found = User.findByUsername("bob");
        assertEquals("bob", found.getUsername());
        assertEquals("b", found.getPassword());
        // An unknown username yields null rather than throwing.
        assertNull(User.findByUsername("carol"));
    }

    @Test
    public void queriesUsersThroughFind() {
        saved("alice", "a");
        saved("bob", "b");
        saved("carol", "a");
        assertEquals(3, User.find.all().size());
        // Two users share password "a"; ordering by username fixes the result as alice then carol.
        List<User> withA = User.find.where().eq("password", "a").orderBy("username").findList();
        assertEquals(2, withA.size());
        assertEquals("alice", withA.get(0).getUsername());
        assertEquals("carol", withA.get(1).getUsername());
    }

    @Test
    public void setterReportsPriorValueAndChangeIsSaved() {
        saved("alice", "old");
        User loaded = User.findByUsername("alice");
        List<PropertyChangeEvent> events = new ArrayList<>();
        // Collects every change event that setters fire on the loaded object.
        loaded.addPropertyChangeListener(events::add);
        loaded.setPassword("new");
        // Exactly one event carrying the prior value "old" shows the setter reports both old and
        // new values before anything is saved.
        assertEquals(1, events.size());
        assertEquals("password", events.get(0).getPropertyName());
        assertEquals("old", events.get(0).getOldValue());
        assertEquals("new", events.get(0).getNewValue());
        loaded.save();
        // Reloading by username confirms that saving a loaded object writes the changed value.
        assertEquals("new", User.findByUsername("alice").getPassword());
    }

    @Test
    public void fieldAccessByIndexCopyAndNewInstance() {
        User user = (User) new User()._ebean_newInstance();
        // Index 1 addresses username and index 2 addresses password, as the reads below confirm;
        // index 3 is out of range and must throw.
        user._ebean_setField(1, user, "alice");
        user._ebean_setField(2, user, "pw");
        assertEquals("alice", user._ebean_getField(1, user));
        assertEquals("pw", user._ebean_getField(2, user));
        try {
            user._ebean_getField(3, user);
            fail("index 3 read");
        } catch (RuntimeException expected) {
        }
        // The copy is a distinct object that holds the same field values.
        User copy = (User) user._ebean_createCopy();
        assertNotSame(user, copy);
        assertEquals("alice", copy.getUsername());
        assertEquals("pw", copy.getPassword());
    }
}
