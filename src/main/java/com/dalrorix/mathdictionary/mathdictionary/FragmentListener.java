package com.dalrorix.mathdictionary.mathdictionary;

/**
 * Receives the rows tapped in DictionaryFragment: the word as shown and its position in the list as
 * currently shown.
 */
public interface FragmentListener {
    void onItemClick(String value, int position);
}
