/*
 * Binary operator that merges two Guava immutable-collection builders of one type, the shape a
 * java.util.stream Collector combiner takes. kind picks the builder type once, in the constructor.
 * Each case casts both arguments to that type and returns first.combine(second). Case 10 differs:
 * it passes two Multisets to ImmutableSortedMultiset.f. One instance serves one builder type, and
 * arguments of any other type fail with ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class BuilderCombiner implements BinaryOperator {
   /**
    * Values 0 through 10 each name one builder type, and every other value selects
    * ImmutableTable.Builder.
    */
   public final int kind;

   public BuilderCombiner(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object first, Object second) {
      Object result;
      switch(this.kind) {
         case 0:
            // The result is whatever first.combine(second) returns. It is cast back only by the
            // caller.
            result = ((ImmutableBiMap.Builder)first).combine((ImmutableBiMap.Builder)second);
            break;
         case 1:
            result = ((ImmutableRangeSet.Builder)first).combine((ImmutableRangeSet.Builder)second);
            break;
         case 2:
            result = ((ImmutableList.Builder)first).combine((ImmutableList.Builder)second);
            break;
         case 3:
            result = ((ImmutableSet.Builder)first).combine((ImmutableSet.Builder)second);
            break;
         case 4:
            result = ((ImmutableRangeMap.Builder)first).combine((ImmutableRangeMap.Builder)second);
            break;
         case 5:
            result = ((ImmutableMap.Builder)first).combine((ImmutableMap.Builder)second);
            break;
         case 6:
            result = ((ImmutableSortedSet.Builder)first).combine((ImmutableSortedSet.Builder)second);
            break;
         case 7:
            result = ((ImmutableListMultimap.Builder)first).combine((ImmutableListMultimap.Builder)second);
            break;
         case 8:
            result = ((ImmutableSetMultimap.Builder)first).combine((ImmutableSetMultimap.Builder)second);
            break;
         case 9:
            result = ((ImmutableSortedMap.Builder)first).combine((ImmutableSortedMap.Builder)second);
            break;
         case 10:
            // Case 10 is the only case that takes Multisets rather than builders.
            result = ImmutableSortedMultiset.f((Multiset)first, (Multiset)second);
            break;
         default:
            // Any kind outside 0 to 10, including negative values, is treated as a pair of
            // ImmutableTable builders.
            result = ((ImmutableTable.Builder)first).combine((ImmutableTable.Builder)second);
      }

      return result;
   }
}
