// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a single bookList of BookListBean entries. getBookList returns the stored list itself
 * rather than a copy.
 */
public class MaterialBean implements Serializable {
    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    /**
     * One book entry with six String fields, all null until set. It stays Serializable so the
     * outer bean can serialize with entries.
     */
    public static class BookListBean implements Serializable {
        private String bookId;
        private String bookName;
        private String img;
        private String classBookId;
        /**
         * isHaveAdd is a String, not a boolean, so a check must compare its text. materialNum is
         * text too, and Integer.parseInt on it throws NumberFormatException if it is null or not a
         * whole number.
         */
        private String isHaveAdd;
        private String materialNum;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getClassBookId() {
            return classBookId;
        }

        public void setClassBookId(String classBookId) {
            this.classBookId = classBookId;
        }

        public String getIsHaveAdd() {
            return isHaveAdd;
        }

        public void setIsHaveAdd(String isHaveAdd) {
            this.isHaveAdd = isHaveAdd;
        }

        public String getMaterialNum() {
            return materialNum;
        }

        public void setMaterialNum(String materialNum) {
            this.materialNum = materialNum;
        }
    }
}
