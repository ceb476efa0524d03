/*
 * User entity with a required, unique username and a password, stored through Ebean. The public
 * getters and setters go through intercepting accessors, which notify the bean's intercept before
 * a read and around a write. The no-intercept variants and the index-based field methods let the
 * persistence layer read and write fields directly. Indices 0, 1 and 2 map to _idGetSet, username
 * and password, matching the names array. findByUsername queries through the shared static finder.
 */
package models;

import com.avaje.ebean.bean.EntityBean;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;

import play.core.enhancers.PropertiesEnhancer;
import play.db.ebean.Model;
import play.libs.F;

@Entity
@PropertiesEnhancer.GeneratedAccessor
@PropertiesEnhancer.RewrittenAccessor
public class User extends Model implements EntityBean {

	@Basic(optional = false)
	@Column(unique = true)
	@PropertiesEnhancer.GeneratedGetAccessor
	@PropertiesEnhancer.GeneratedSetAccessor
	public String username;
	
	@PropertiesEnhancer.GeneratedGetAccessor
	@PropertiesEnhancer.GeneratedSetAccessor
	public String password;

	
	/**
	 * Shared finder keyed by String; every static query on User in this class goes through it.
	 */
	public static Finder<String, User> find = new Finder(String.class, User.class);

	public static User findByUsername(String _username) {
		try{
			// Returns the one row whose username equals the argument, or null when none matches;
			// any exception from the query is printed and also yields null.
			return find.where().eq("username", _username).findUnique();
		}catch(Exception e) {
		    System.out.println(e.toString());
		    return null;
		}
	}
	
	/**
	 * Returned unchanged by _ebean_getMarker.
	 */
	private static String _EBEAN_MARKER = "models.User";
	
	@PropertiesEnhancer.GeneratedAccessor
	public String getUsername() {
		return this._ebean_get_username();
	}
	
	@PropertiesEnhancer.GeneratedAccessor
	public void setUsername(String _username) {
		this._ebean_set_username(_username);
	}
		
	@PropertiesEnhancer.GeneratedAccessor
	public String getPassword() {
		return this._ebean_get_password();
	}
	
	@PropertiesEnhancer.GeneratedAccessor
	public void setPassword(String _password) {
		this._ebean_set_password(_password);
	}
	
	/*REWRITTEN ACCESSORS BELOW*/
	
    public String _ebean_getMarker()
    {
        return _EBEAN_MARKER;
    }

	protected String _ebean_get_username()
    {
        // The intercept is told of the read before the field value is handed back.
        _ebean_intercept.preGetter("username");
        return this.username;
    }
    
    protected void _ebean_set_username(String newValue)
    {
        // The old value is fetched through the intercepting getter, so the intercept sees that
        // read before it gets the old and new values; the returned event goes to postSetter only
        // after the assignment.
        java.beans.PropertyChangeEvent evt = _ebean_intercept.preSetter(true, "username", _ebean_get_username(), newValue);
        this.username = newValue;
        _ebean_intercept.postSetter(evt);
    }
    
    /**
     * Reads the field with no intercept notification, unlike _ebean_get_username.
     */
    protected String _ebean_getni_username()
    {
        
        return this.username;
    }
    
    protected void _ebean_setni_username(String newValue)
    {
        this.username = newValue;
    }
    protected String _ebean_get_password()
    {
        _ebean_intercept.preGetter("password");
        return this.password;
    }
    
    protected void _ebean_set_password(String newValue)
    {
        java.beans.PropertyChangeEvent evt = _ebean_intercept.preSetter(true, "password", _ebean_get_password(), newValue);
        this.password = newValue;
        _ebean_intercept.postSetter(evt);
    }
    
    protected String _ebean_getni_password()
    {
        
        return this.password;
    }
    
    protected void _ebean_setni_password(String newValue)
    {
        this.password = newValue;
    }
    public Object _ebean_createCopy()
    {
        // The new instance gets the same username and password references; the strings themselves
        // are shared, not duplicated.
        User copy = new User();
        
        
        copy.username = username;
        copy.password = password;
        return copy;
    }
    
    public Object _ebean_getField(int fieldIndex, Object bean)
    {
        User mybean = (User)bean;
        // Plain read by index with no interception; for example, index 2 returns the password
        // field, while 3 or a negative index throws RuntimeException.
        switch(fieldIndex){
            case 0:
                return mybean._ebean_getni__idGetSet();
            case 1:
                return mybean.username;
            case 2:
                return mybean.password;
            default:
                throw new RuntimeException("Invalid index " + fieldIndex);
                
        }
    }
    
    public Object _ebean_getFieldIntercept(int fieldIndex, Object bean)
    {
        User mybean = (User)bean;
        // Same index mapping as _ebean_getField, but each read passes through the intercepting
        // getter.
        switch(fieldIndex){
            case 0:
                return mybean._ebean_get__idGetSet();
            case 1:
                return mybean._ebean_get_username();
            case 2:
                return mybean._ebean_get_password();
            default:
                throw new RuntimeException("Invalid index " + fieldIndex);
                
        }
    }
    
    public void _ebean_setField(int fieldIndex, Object bean, Object value)
    {
        User mybean = (User)bean;
        // Index 0 casts the value to F.Tuple, and indices 1 and 2 cast it to String, so a value of
        // any other type fails with ClassCastException.
        switch(fieldIndex){
            case 0:
                mybean._ebean_setni__idGetSet((F.Tuple)value);break;
            case 1:
                mybean.username = (String)value;break;
            case 2:
                mybean.password = (String)value;break;
            default:
                throw new RuntimeException("Invalid index " + fieldIndex);
                
        }
    }
    
    public void _ebean_setFieldIntercept(int fieldIndex, Object bean, Object value)
    {
        User mybean = (User)bean;
        // For example, index 1 with "alice" runs _ebean_set_username, so the intercept gets its
        // preSetter and postSetter calls, whereas _ebean_setField(1, ...) only assigns.
        switch(fieldIndex){
            case 0:
                mybean._ebean_set__idGetSet((F.Tuple)value);break;
            case 1:
                mybean._ebean_set_username((String)value);break;
            case 2:
                mybean._ebean_set_password((String)value);break;
            default:
                throw new RuntimeException("Invalid index " + fieldIndex);
                
        }
    }
    
    public String[] _ebean_getFieldNames()
    {
        // The array order must match the indices used by the four get and set field methods.
        return new String[]
        {"_idGetSet", "username", "password"};
    }
    
    /**
     * With no embedded properties, there is nothing to mark as loaded, and no embedded change is
     * ever reported.
     */
    public void _ebean_setEmbeddedLoaded()
    {
        
    }
    
    public boolean _ebean_isEmbeddedNewOrDirty()
    {
        return false;
    }
    
    public Object _ebean_newInstance()
    {
        return new User();
    }
}
