package io.branch.rnbranch;

public class RNBranchPackage {
}
