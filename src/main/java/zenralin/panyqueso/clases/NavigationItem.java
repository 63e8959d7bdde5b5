/*
 * Describes one navigation list entry: position index, icon resource, label text, target Activity
 * class, optional Bundle extras, optional Bitmap icon, and selected and reorder flags. Identity
 * rests on the index alone, because equals and hashCode read only mIndex, so two entries with the
 * same index but different text or target count as one entry in a set or map.
 */
package zenralin.panyqueso.clases;

import android.graphics.Bitmap;
import android.os.Bundle;

public class NavigationItem {
    
    //<editor-fold defaultstate="collapsed" desc="Miembros">
    private int mIndex;
    /**
     * Icon, text and target can be changed through setters, but the index has no setter and stays
     * as built.
     */
    private int mIconRes;
    private String textoItem;
    private boolean mSelected;
    private boolean isReordenar;
    private Class<?> mActivityClass;
    private Bitmap mCustomIcon;
    private Bundle mExtras;
    //</editor-fold>
 
    public NavigationItem(int index, int iconRes, String textoitem, Class<?> activityClass, boolean isReordenar){
        // The index is assigned directly because it has no setter; mSelected starts false and
        // mCustomIcon and mExtras start null.
        setIconRes(iconRes);
        setTextoItem(textoitem);
        setActivityClass(activityClass);
        mIndex = index;   
        this.isReordenar = isReordenar;
    }
 
    /**
     * Delegates to the short constructor and then stores extras, so the only difference from it is
     * a non-null Bundle.
     */
    public NavigationItem(int index, int iconRes, String textoitem, Class<?> activityClass, Bundle extras, boolean isReordenar) {
        this(index, iconRes, textoitem, activityClass,isReordenar);
        this.mExtras = extras;
    }   
    
    public boolean isReordenar() {
		return isReordenar;
	}

	public void setReordenar(boolean isReordenar) {
		this.isReordenar = isReordenar;
	}


    public int getIconRes() {
        return mIconRes;
    }
 
    public void setIconRes(int mIconRes) {
        this.mIconRes = mIconRes;
    }
 
    public Class<?> getActivityClass() {
        return mActivityClass;
    }
 
    public void setActivityClass( Class<?> value ) {
        mActivityClass = value;
    }
 
    public int getIndex() {
        return mIndex;
    }
    
    public Bitmap getCustomIcon() {
        return mCustomIcon;
    }

    public void setCustomIcon( Bitmap value ) {
        mCustomIcon = value;
    }

    public Bundle getExtras() {
        return mExtras;
    }
    
    public void setExtras( Bundle value ) {
        mExtras = value;
    }
    
    public boolean isSelected() {
        return mSelected;
    }
    
    public String getTextoItem() {
		return textoItem;
	}

	public void setTextoItem(String textoItem) {
		this.textoItem = textoItem;
	}
    
    public void setSelected( boolean value ) {
        mSelected = value;
    }

	/**
	 * Hashes only the index, so it matches equals: for index 3 the result is 31 * 1 + 3 = 34.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mIndex;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals a plain NavigationItem even
		// when the indexes match.
		if (getClass() != obj.getClass())
			return false;
		NavigationItem other = (NavigationItem) obj;
		if (mIndex != other.mIndex)
			return false;
		return true;
	}
    
}
