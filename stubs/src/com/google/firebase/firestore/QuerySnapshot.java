// Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Firestore's QuerySnapshot, offers only toObjects, no getDocuments.
 */
public class QuerySnapshot {
  private final List<DocumentSnapshot> documents;

  QuerySnapshot(List<DocumentSnapshot> documents) {
    this.documents = documents;
  }

  public <T> List<T> toObjects(Class<T> valueType) {
    List<T> result = new ArrayList<>();
    for (DocumentSnapshot document : documents) {
      result.add(document.toObject(valueType));
    }
    return result;
  }
}
