/*
 * Small record of a name, image string, short text, type and id, built by hand and Serializable so
 * it can travel whole through Java serialization. It has no @SerializedName keys and no
 * no-argument constructor; every value arrives through the constructor.
 */
package hc.wancun.com.http.response;

import java.io.Serializable;

public class BrandInfo implements Serializable {
    private String name;
private String imgUrl;

    public String getCategoriesShort() {
        return categoriesShort;
    }

    public void setCategoriesShort(String categoriesShort) {
        this.categoriesShort = categoriesShort;
    }

    private String categoriesShort;
    private int type ;
    private int id;

    public String getName() {
        return name;
    }

    public String getImg() {
        return imgUrl;
    }

    public void setImg(String image) {
        this.imgUrl = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The String parameters are ordered name, categoriesShort, then imgUrl last, so swapped
     * arguments still compile silently.
     */
    public BrandInfo( String name,String categoriesShort,  int type,int id,String imgUrl) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.categoriesShort = categoriesShort;
        this.type = type;
        this.id = id;
    }
}
