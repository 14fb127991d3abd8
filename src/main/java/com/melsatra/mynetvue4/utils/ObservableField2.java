package com.melsatra.mynetvue4.utils;

import androidx.databinding.ObservableField;

public class ObservableField2<T> extends ObservableField<T> {

    static final long serialVersionUID = 1L;

    public ObservableField2(T value) {
        super(value);
    }

    public ObservableField2() {
        super();
    }

    // notifies observers even when the same instance is set again
    @Override
    public void set(T value) {
        // A reference comparison. An equal but distinct object goes through super.set, and the
        // same instance triggers notifyChange.
        if(value != get()){
            super.set(value);
        }else{
            notifyChange();
        }
    }
}
