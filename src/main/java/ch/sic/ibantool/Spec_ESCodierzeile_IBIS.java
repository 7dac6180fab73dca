package ch.sic.ibantool;

class Spec_ESCodierzeile_IBIS extends Spec_ESCodierzeile {
}
