/*
 * Models a brand JSON payload in three parts, which Gson fills straight into the public fields:
 * brand_c, brand_class and brand_r. brand_c and brand_class are JSON objects that share the same
 * seven numeric string keys. Under each key, brand_c holds a list of brand entries and brand_class
 * holds an object carrying one brand_class string. brand_r is a plain list of brand entries whose
 * id fields are typed as String. The getters and setters only read and replace fields, with no
 * checks or copying, so every value can be null whenever the JSON lacks it.
 */
package com.dalsatro.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandBean {

    /**
     * Stays null when the JSON has no "brand_c" key or sets it to null, so callers must check it
     * before reaching into the keyed lists.
     */
    public BrandCBean brand_c;
    /**
     * Holds one small name object per key; it has the same key set as brand_c, so a caller can
     * take the entry under a key here together with the list under that key in brand_c.
     */
    public BrandClassBean brand_class;
    /**
     * Unlike brand_c, this is one flat list rather than one list per key, and its element type
     * stores brand_id, gc_id and store_id as String instead of int.
     */
    public List<BrandRBean> brand_r;

    /**
     * Returns the stored reference itself, which may be null; nothing is built or defaulted here.
     */
    public BrandCBean getBrand_c() {
        return brand_c;
    }

    public BrandClassBean getBrand_class() {
        return brand_class;
    }

    /**
     * The returned list is the same object held in the field, so adding or removing entries
     * through it changes this bean's contents.
     */
    public List<BrandRBean> getBrand_r() {
        return brand_r;
    }

    /**
     * Setters assign the given reference as is; passing null clears the part, and later changes to
     * a passed object or list show through the getters.
     */
    public void setBrand_c(BrandCBean brand_c) {
        this.brand_c = brand_c;
    }

    public void setBrand_class(BrandClassBean brand_class) {
        this.brand_class = brand_class;
    }

    public void setBrand_r(List<BrandRBean> brand_r) {
        this.brand_r = brand_r;
    }

    public static class BrandCBean {

        /**
         * Gson matches keys by exact string, so "0" fills only this field; any key outside the
         * seven declared here is skipped while reading, and its entries are lost.
         */
        @SerializedName("0")
        public List<CategoryBrand0Bean> categoryBrands0;
        /**
         * Each key has its own element class even though the classes hold the same fields; with no
         * common supertype, code that walks several keys must handle each list type separately.
         */
        @SerializedName("11")
        public List<CategoryBrand11Bean> categoryBrands11;
        @SerializedName("12")
        public List<CategoryBrand12Bean> categoryBrands12;
        @SerializedName("15")
        public List<CategoryBrand15Bean> categoryBrands15;
        @SerializedName("468")
        public List<CategoryBrand468Bean> categoryBrands468;
        @SerializedName("768")
        public List<CategoryBrand768Bean> categoryBrands768;
        @SerializedName("771")
        public List<CategoryBrand771Bean> categoryBrands771;

        /**
         * Returns null, not an empty list, when the key was missing from the JSON, so loops over
         * the result need a null check first.
         */
        public List<CategoryBrand0Bean> getCategoryBrands0() {
            return categoryBrands0;
        }

        public List<CategoryBrand11Bean> getCategoryBrands11() {
            return categoryBrands11;
        }

        public List<CategoryBrand12Bean> getCategoryBrands12() {
            return categoryBrands12;
        }

        public List<CategoryBrand15Bean> getCategoryBrands15() {
            return categoryBrands15;
        }

        public List<CategoryBrand468Bean> getCategoryBrands468() {
            return categoryBrands468;
        }

        public List<CategoryBrand768Bean> getCategoryBrands768() {
            return categoryBrands768;
        }

        public List<CategoryBrand771Bean> getCategoryBrands771() {
            return categoryBrands771;
        }

        /**
         * Replaces the list for key "0"; the other six lists are left untouched.
         */
        public void setCategoryBrands0(List<CategoryBrand0Bean> categoryBrands0) {
            this.categoryBrands0 = categoryBrands0;
        }

        public void setCategoryBrands11(List<CategoryBrand11Bean> categoryBrands11) {
            this.categoryBrands11 = categoryBrands11;
        }

        public void setCategoryBrands12(List<CategoryBrand12Bean> categoryBrands12) {
            this.categoryBrands12 = categoryBrands12;
        }

        public void setCategoryBrands15(List<CategoryBrand15Bean> categoryBrands15) {
            this.categoryBrands15 = categoryBrands15;
        }

        public void setCategoryBrands468(List<CategoryBrand468Bean> categoryBrands468) {
            this.categoryBrands468 = categoryBrands468;
        }

        public void setCategoryBrands768(List<CategoryBrand768Bean> categoryBrands768) {
            this.categoryBrands768 = categoryBrands768;
        }

        public void setCategoryBrands771(List<CategoryBrand771Bean> categoryBrands771) {
            this.categoryBrands771 = categoryBrands771;
        }

        /**
         * One brand entry under key "0". Its eleven fields match by name and type those of the six
         * other CategoryBrand classes in this file.
         */
        public static class CategoryBrand0Bean {

            /**
             * Read as a JSON number into an int; if the key is absent the field stays 0, so 0
             * cannot be told apart from a missing id.
             */
            public int brand_id;
            /**
             * The String fields stay null when their keys are absent, so display code has to guard
             * against null before using them.
             */
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            /**
             * Declared int here but String in BrandRBean, so matching an entry here against one
             * from brand_r needs a conversion such as String.valueOf on this side.
             */
            public int gc_id;
            /**
             * A plain string inside each entry, separate from the per-key brand_class objects held
             * in BrandClassBean.
             */
            public String brand_class;
            /**
             * Like the other int fields below it, this defaults to 0 when the JSON omits it.
             */
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            /**
             * Only an int stored here; nothing in this file sorts by it.
             */
            public int brand_sort;
            public int brand_showtype;

            /**
             * The getters in this class return the raw field values, including the default 0 or
             * null for keys the JSON left out.
             */
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * The setters write the field with no range or null check, so any int or String is
             * accepted.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }
        }

        /**
         * Brand entry under key "11". Its fields are declared after the methods, but Gson binds by
         * field name, so declaration order has no effect on parsing.
         */
        public static class CategoryBrand11Bean {
            /**
             * Same getter set as CategoryBrand0Bean; each returns its field unchanged.
             */
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * Same unchecked setter set as CategoryBrand0Bean.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }

            /**
             * Same eleven fields and types as CategoryBrand0Bean, so an absent int key reads as 0
             * and an absent String key reads as null.
             */
            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;
        }

        /**
         * Brand entry under key "12", with the same fields as the other CategoryBrand classes.
         */
        public static class CategoryBrand12Bean {
            /**
             * Returns the stored values as they are; there is no conversion between the int ids
             * here and the String ids in BrandRBean.
             */
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }

            /**
             * Ids here are int, so a quoted id in the JSON has to be a numeric string for the int
             * to be filled.
             */
            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;
        }

        /**
         * Brand entry under key "15"; here the fields come before the methods, which differs from
         * the layout of the neighbouring classes but not from their behaviour.
         */
        public static class CategoryBrand15Bean {

            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;

            /**
             * Plain getters; as with the other keys, values missing from the JSON come back as 0
             * or null.
             */
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * Plain setters that overwrite whatever Gson read.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }
        }

        /**
         * Brand entry under key "468", field for field the same as the entries under the other
         * keys.
         */
        public static class CategoryBrand468Bean {
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * Setters here take the same types as the fields they write; brand_id stays int,
             * unlike in BrandRBean.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }

            /**
             * Fields are filled by Gson through reflection, so the setters above play no part in
             * parsing.
             */
            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;
        }

        /**
         * Brand entry under key "768", identical in shape to the others.
         */
        public static class CategoryBrand768Bean {
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * Unchecked setters, matching those of the other entry classes.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }

            /**
             * Same field list as the other entry classes; keep all seven in step if a field is
             * added, or that field will only appear under some keys.
             */
            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;
        }

        /**
         * Brand entry under key "771", the last of the seven keyed entry classes.
         */
        public static class CategoryBrand771Bean {
            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public String getBrand_initial() {
                return brand_initial;
            }

            public int getGc_id() {
                return gc_id;
            }

            public String getBrand_class() {
                return brand_class;
            }

            public int getBrand_recommend() {
                return brand_recommend;
            }

            public int getStore_id() {
                return store_id;
            }

            public int getBrand_apply() {
                return brand_apply;
            }

            public int getBrand_sort() {
                return brand_sort;
            }

            public int getBrand_showtype() {
                return brand_showtype;
            }

            /**
             * Setters write the field directly, with no validation.
             */
            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }

            public void setBrand_initial(String brand_initial) {
                this.brand_initial = brand_initial;
            }

            public void setGc_id(int gc_id) {
                this.gc_id = gc_id;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public void setBrand_recommend(int brand_recommend) {
                this.brand_recommend = brand_recommend;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setBrand_apply(int brand_apply) {
                this.brand_apply = brand_apply;
            }

            public void setBrand_sort(int brand_sort) {
                this.brand_sort = brand_sort;
            }

            public void setBrand_showtype(int brand_showtype) {
                this.brand_showtype = brand_showtype;
            }

            /**
             * Same eleven fields; an entry missing brand_id reads as 0 here, but as null in
             * BrandRBean.
             */
            public int brand_id;
            public String brand_name;
            public String brand_pic;
            public String brand_initial;
            public int gc_id;
            public String brand_class;
            public int brand_recommend;
            public int store_id;
            public int brand_apply;
            public int brand_sort;
            public int brand_showtype;
        }
    }

    /**
     * JSON object keyed by the same seven digit strings as BrandCBean. Under each key it expects a
     * nested object rather than a bare string, for example {"11":{"brand_class":"X"}}, which sets
     * categoryName11.brand_class to "X".
     */
    public static class BrandClassBean {

        /**
         * If the JSON puts a bare string under this key instead of an object, Gson stops with a
         * JsonSyntaxException, because the field type is a class.
         */
        @SerializedName("0")
        public CategoryName0Bean categoryName0;
        @SerializedName("11")
        public CategoryName11Bean categoryName11;
        @SerializedName("12")
        public CategoryName12Bean categoryName12;
        @SerializedName("15")
        public CategoryName15Bean categoryName15;
        @SerializedName("468")
        public CategoryName468Bean categoryName468;
        @SerializedName("768")
        public CategoryName768Bean categoryName768;
        @SerializedName("771")
        public CategoryName771Bean categoryName771;

        /**
         * Null when the key was absent; callers must check for null before reading brand_class
         * from the result.
         */
        public CategoryName0Bean getCategoryName0() {
            return categoryName0;
        }

        public CategoryName11Bean getCategoryName11() {
            return categoryName11;
        }

        public CategoryName12Bean getCategoryName12() {
            return categoryName12;
        }

        public CategoryName15Bean getCategoryName15() {
            return categoryName15;
        }

        public CategoryName468Bean getCategoryName468() {
            return categoryName468;
        }

        public CategoryName768Bean getCategoryName768() {
            return categoryName768;
        }

        public CategoryName771Bean getCategoryName771() {
            return categoryName771;
        }

        /**
         * Replacing one key's name object leaves the other six untouched.
         */
        public void setCategoryName0(CategoryName0Bean categoryName0) {
            this.categoryName0 = categoryName0;
        }

        public void setCategoryName11(CategoryName11Bean categoryName11) {
            this.categoryName11 = categoryName11;
        }

        public void setCategoryName12(CategoryName12Bean categoryName12) {
            this.categoryName12 = categoryName12;
        }

        public void setCategoryName15(CategoryName15Bean categoryName15) {
            this.categoryName15 = categoryName15;
        }

        public void setCategoryName468(CategoryName468Bean categoryName468) {
            this.categoryName468 = categoryName468;
        }

        public void setCategoryName768(CategoryName768Bean categoryName768) {
            this.categoryName768 = categoryName768;
        }

        public void setCategoryName771(CategoryName771Bean categoryName771) {
            this.categoryName771 = categoryName771;
        }

        /**
         * Wrapper for the one brand_class string under key "0". The six other CategoryName classes
         * have the same single field, so none of them carries more data than this one.
         */
        public static class CategoryName0Bean {
            /**
             * Returns null if the nested object lacked a brand_class key.
             */
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            /**
             * The only field in this wrapper; any other key inside the nested JSON object is
             * skipped when it is read.
             */
            public String brand_class;
        }

        /**
         * Wrapper for key "11"'s brand_class string, shaped like CategoryName0Bean.
         */
        public static class CategoryName11Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }

        /**
         * Wrapper for key "12"'s brand_class string.
         */
        public static class CategoryName12Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }

        /**
         * Wrapper for key "15"'s brand_class string.
         */
        public static class CategoryName15Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }

        /**
         * Wrapper for key "468"'s brand_class string.
         */
        public static class CategoryName468Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }

        /**
         * Wrapper for key "768"'s brand_class string.
         */
        public static class CategoryName768Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }

        /**
         * Wrapper for key "771"'s brand_class string; its field is the same as the one in
         * BrandClassData.
         */
        public static class CategoryName771Bean {
            public String getBrand_class() {
                return brand_class;
            }

            public void setBrand_class(String brand_class) {
                this.brand_class = brand_class;
            }

            public String brand_class;
        }
    }

    /**
     * Brand entry in the flat brand_r list, also used by BrandNewBean. It has the same field names
     * as the keyed entry classes, but three ids are typed as String here.
     */
    public static class BrandRBean {

        /**
         * Because this is a String, an absent id reads as null rather than 0; Integer.parseInt on
         * it throws for null or non-digit text.
         */
        public String brand_id;
        public String brand_name;
        public String brand_pic;
        public String brand_initial;
        /**
         * Also a String, unlike the int gc_id in the keyed entry classes.
         */
        public String gc_id;
        public String brand_class;
        /**
         * The remaining int fields default to 0 when absent, as in the keyed entries.
         */
        public int brand_recommend;
        /**
         * A String, so comparing it with the int store_id of a keyed entry needs a conversion on
         * one side.
         */
        public String store_id;
        public int brand_apply;
        public int brand_sort;
        public int brand_showtype;

        /**
         * Returns the text id as stored, with no trimming or parsing.
         */
        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_pic() {
            return brand_pic;
        }

        public String getBrand_initial() {
            return brand_initial;
        }

        /**
         * Returns the String gc_id, which may be null.
         */
        public String getGc_id() {
            return gc_id;
        }

        public String getBrand_class() {
            return brand_class;
        }

        public int getBrand_recommend() {
            return brand_recommend;
        }

        public String getStore_id() {
            return store_id;
        }

        public int getBrand_apply() {
            return brand_apply;
        }

        public int getBrand_sort() {
            return brand_sort;
        }

        public int getBrand_showtype() {
            return brand_showtype;
        }

        /**
         * Accepts any String, including null or non-numeric text, without a check.
         */
        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrand_pic(String brand_pic) {
            this.brand_pic = brand_pic;
        }

        public void setBrand_initial(String brand_initial) {
            this.brand_initial = brand_initial;
        }

        /**
         * Takes a String, so code that copies ids from a keyed entry must convert the int first.
         */
        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public void setBrand_class(String brand_class) {
            this.brand_class = brand_class;
        }

        public void setBrand_recommend(int brand_recommend) {
            this.brand_recommend = brand_recommend;
        }

        /**
         * Stores the text store_id as given.
         */
        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setBrand_apply(int brand_apply) {
            this.brand_apply = brand_apply;
        }

        public void setBrand_sort(int brand_sort) {
            this.brand_sort = brand_sort;
        }

        /**
         * The last setter; like the others, it overwrites the field with no check.
         */
        public void setBrand_showtype(int brand_showtype) {
            this.brand_showtype = brand_showtype;
        }
    }
}
